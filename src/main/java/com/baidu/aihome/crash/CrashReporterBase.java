package com.baidu.aihome.crash;

import android.content.Context;

import com.baidu.pyramid.runtime.multiprocess.a_2;
import com.baidu.searchbox.logsystem.basic.c_2;

/**
 * Stores the application context so a short-lived Activity is not retained.
 */
public abstract class CrashReporterBase implements CrashConfig {

    private Context appContext;

    public CrashReporterBase(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void start() {
        if (!c_2.f(a_2.b())) {
            c_2.a(appContext);
            c_2.c(appContext);
            com.baidu.searchbox.c_2.a();
        } else {
            c_2.e();
        }
    }
}
