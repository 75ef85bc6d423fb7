package com.baidu.aihome.support;

import android.app.Application;
import android.os.Build;

public class ProcessNameHelper {
    /**
     * The current process's name from the framework, or null when it cannot tell.
     */
    public static String getProcessName() {
        // Application.getProcessName exists from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // Below 28 the framework's ActivityThread method is reached by reflection. Any failure
        // there gives null.
        try {
            return (String) Class.forName("android.app.ActivityThread")
                    .getMethod("currentProcessName").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
