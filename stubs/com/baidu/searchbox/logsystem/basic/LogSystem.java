// Stands in for the maker's log-system (crash reporting) SDK: its setup reads the app's crash app
// id through CrashConfigHolder, and its crash capture writes each uncaught crash's report (that
// app id and the stack trace) to the log under "logsystem" before handing the crash on; nothing
// is sent.
package com.baidu.searchbox.logsystem.basic;

import android.content.Context;
import android.util.Log;

import com.baidu.aihome.crash.CrashConfigHolder;

public class LogSystem {
    private static String appId;

    public static String getAppId() {
        return appId;
    }

    /**
     * Whether the process is the log system's own.
     */
    public static boolean isLogSystemProcess(String processName) {
        return processName != null && processName.endsWith(":logsystem");
    }

    public static void init(Context context) {
        appId = CrashConfigHolder.getInstance().getAppId();
    }

    public static void startCrashCapture(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e("logsystem", "crash report, app id " + appId + ", thread " + thread.getName(), ex);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void e() {
    }
}
