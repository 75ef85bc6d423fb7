package com.baidu.aihome.pyramid;

import com.baidu.pyramid.runtime.app.AppInfo;

/**
 * Supplies app identity to the pyramid library; only getSecret, getClientId and i return real
 * values, the rest return null, and h returns its input unchanged.
 */
public class AppInfoProvider implements AppInfo {
    @Override
    public String a() {
        return null;
    }

    @Override
    public String getSecret() {
        return PyramidConfigHolder.getSecret();
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String getClientId() {
        return PyramidConfigHolder.getClientId();
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String h(String str, boolean z) {
        return str;
    }

    @Override
    public String i() {
        return b.c.b.b.e.b_2.s(com.baidu.searchbox.common.runtime.AppRuntime.getAppContext());
    }
}
