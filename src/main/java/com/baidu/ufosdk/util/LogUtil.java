/*
 * Writes debug messages to logcat under the tag UfoSDK.
 */
package com.baidu.ufosdk.util;

import android.util.Log;

public class LogUtil {
    public static void debug(String msg) {
        Log.d("UfoSDK", msg);
    }
}
