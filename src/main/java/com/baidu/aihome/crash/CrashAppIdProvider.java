/*
 * Answers the log system's app id lookup by delegating to CrashManager.
 */
package com.baidu.aihome.crash;

import com.baidu.searchbox.logsystem.basic.AppIdLookup;

public class CrashAppIdProvider implements AppIdLookup {

    @Override
    public String getAppId() {
        return CrashManager.getAppId();
    }
}
