package com.baidu.aihome.pyramid;

import b.c.d.c.d_2;

/**
 * Supplies app identity to the pyramid library; only b, e and i return real values, the rest
 * return null, and h returns its input unchanged.
 */
public class AppInfoProvider implements d_2 {
    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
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
    public String e() {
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
        return b.c.b.b.e.b_2.s(com.baidu.searchbox.i.a.a_2.a());
    }
}
