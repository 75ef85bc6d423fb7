// Stands in for the maker's yalog logging SDK logger: writes each line to android.util.Log at the
// level asked, under the logger's id.
package com.baidu.yalog;

import android.util.Log;

public class Logger {
    private final String id;

    Logger(String id) {
        this.id = id;
    }

    private void log(int priority, String tag, String subTag, String message) {
        Log.println(priority, id, tag + " " + subTag + ": " + message);
    }

    public void v(String tag, String subTag, String message) {
        log(Log.VERBOSE, tag, subTag, message);
    }

    public void d(String tag, String subTag, String message) {
        log(Log.DEBUG, tag, subTag, message);
    }

    public void i(String tag, String subTag, String message) {
        log(Log.INFO, tag, subTag, message);
    }

    public void w(String tag, String subTag, String message) {
        log(Log.WARN, tag, subTag, message);
    }

    public void e(String tag, String subTag, String message) {
        log(Log.ERROR, tag, subTag, message);
    }
}
