/*
 * Lazily creates one shared CrashAppIdProvider; the synchronized getter ensures concurrent first
 * calls build only one.
 */
package com.baidu.aihome.crash;

public class CrashConfigHolder {

    private static volatile CrashAppIdProvider instance;

    public synchronized static CrashAppIdProvider getInstance() {
        if (instance == null) {
            instance = new CrashAppIdProvider();
        }
        return instance;
    }
}
