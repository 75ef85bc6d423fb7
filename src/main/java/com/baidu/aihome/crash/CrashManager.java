/*
 * Holds the process-wide CrashConfig that callers install with setConfig before calling start or
 * getAppId; both check the config first and throw a RuntimeException while none is set, including
 * after setConfig(null).
 */
package com.baidu.aihome.crash;

public class CrashManager {
    private static CrashConfig config;

    private static void checkConfigured() {
        if (config == null) {
            throw new RuntimeException("crash lib not configured");
        }
    }

    protected static String getAppId() {
        checkConfigured();
        return config.getAppId();
    }

    public static void setConfig(CrashConfig config) {
        CrashManager.config = config;
    }

    public static void start() {
        checkConfigured();
        config.start();
    }
}
