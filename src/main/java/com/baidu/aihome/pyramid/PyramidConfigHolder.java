/*
 * Holds the process-wide PyramidConfig; setConfig must come first, because every getter and start
 * checks it and throws a RuntimeException while it is null. Only getAppID, setConfig and start are
 * public; the other getters serve same-package providers such as AppInfoProvider and
 * ProductInfoProvider.
 */
package com.baidu.aihome.pyramid;

public class PyramidConfigHolder {
    private static PyramidConfig config;

    private static void checkConfigured() {
        if (config == null) {
            throw new RuntimeException("pyramid lib not configured");
        }
    }

    public static String getAppID() {
        checkConfigured();
        return config.getAppID();
    }

    protected static String getProductName() {
        checkConfigured();
        return config.getProductName();
    }

    protected static String getSecret() {
        checkConfigured();
        return config.getSecret();
    }

    protected static String getClientId() {
        checkConfigured();
        return config.getClientId();
    }

    public static void setConfig(PyramidConfig config) {
        PyramidConfigHolder.config = config;
    }

    public static void start() {
        checkConfigured();
        config.start();
    }
}
