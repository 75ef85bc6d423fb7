/*
 * Session created by NetAgentPlugin on each attach. It keeps the supplied callback and owns a
 * main-looper Handler and a ConcurrentHashMap cache.
 */
package com.baidu.aihome.plugin.netagent;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetAgentSession {
    private final NetAgentCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ?> cache = new ConcurrentHashMap<>();

    public NetAgentSession(NetAgentCallback callback) {
        this.callback = callback;
    }

    /**
     * Marker callback type with no methods, implemented by NetAgentCallbackAdapter.
     */
    protected interface NetAgentCallback {
    }
}
