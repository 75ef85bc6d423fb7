package com.baidu.aihome.crash;

import com.baidu.searchbox.logsystem.basic.g.l.d_2;

/**
 * Bridges the log library's app-id lookup to CrashManager, so it throws until a config is set.
 */
public class CrashAppIdProvider implements d_2 {

    @Override
    public String b() {
        return CrashManager.getAppId();
    }
}
