/*
 * Lazily creates one shared AppInfoProvider; the synchronized getter builds it at most once.
 */
package com.baidu.aihome.pyramid;

public class AppInfoHolder {

    private static volatile AppInfoProvider instance;

    public static synchronized AppInfoProvider getInstance() {
        if (instance == null) {
            instance = new AppInfoProvider();
        }
        return instance;
    }
}
