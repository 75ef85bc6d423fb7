package com.baidu.aihome.support;

import com.baidu.aihome.pyramid.PyramidConfigHolder;

public class DeviceApi {
    /** The configured app id; throws "pyramid lib not configured" before the config is set. */
    public static String getAppId() {
        // Nothing is cached; each call reads PyramidConfigHolder again.
        return PyramidConfigHolder.getAppID();
    }
}
