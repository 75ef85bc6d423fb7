package com.baidu.aihome.crash;

import android.content.Context;

/**
 * The app's crash reporter, with its crash app id.
 */
public class AppCrashReporter extends CrashReporterBase {

    public AppCrashReporter(Context context) {
        super(context);
    }

    @Override
    public String getAppId() {
        return "YOUR_CRASH_APP_ID";
    }
}
