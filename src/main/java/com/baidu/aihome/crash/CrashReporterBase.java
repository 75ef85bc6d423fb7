/*
 * Base crash reporter that, on start, sets up the log system and crash capture only when running
 * outside the log system's own process; subclasses supply getAppId.
 */
package com.baidu.aihome.crash;

import android.content.Context;

import com.baidu.pyramid.runtime.multiprocess.ProcessInfo;
import com.baidu.searchbox.logsystem.basic.LogSystem;

public abstract class CrashReporterBase implements CrashConfig {

    private Context appContext;

    public CrashReporterBase(Context context) {
        // Keeps the application context so the reporter does not hold a shorter-lived Context
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void start() {
        if (!LogSystem.isLogSystemProcess(ProcessInfo.getProcessName())) {
            LogSystem.init(appContext);
            LogSystem.startCrashCapture(appContext);
            com.baidu.searchbox.SearchboxSdk.a();
        } else {
            LogSystem.e();
        }
    }
}
