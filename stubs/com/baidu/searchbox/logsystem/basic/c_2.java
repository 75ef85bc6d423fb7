// Stands in for the maker's log-system (crash reporting) SDK: its setup reads the app's crash app
// id through CrashConfigHolder; nothing is sent.
package com.baidu.searchbox.logsystem.basic;

import android.content.Context;

import com.baidu.aihome.crash.CrashConfigHolder;

public class c_2 {
    private static String appId;

    public static String getAppId() {
        return appId;
    }

    /**
     * Whether the process is the log system's own.
     */
    public static boolean f(String processName) {
        return processName != null && processName.endsWith(":logsystem");
    }

    public static void a(Context context) {
        appId = CrashConfigHolder.getInstance().b();
    }

    public static void c(Context context) {
    }

    public static void e() {
    }
}
