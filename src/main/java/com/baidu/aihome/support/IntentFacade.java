package com.baidu.aihome.support;

/**
 * Holds the app's IntentListener and forwards intent events to it; before one is set they are
 * dropped.
 */
public class IntentFacade {
    private static volatile IntentListener listener;

    /**
     * Passing null stops forwarding. Events that arrive meanwhile are lost, not queued.
     */
    public static void setListener(IntentListener listener) {
        IntentFacade.listener = listener;
    }

    public static void onReady() {
        // Each forwarder copies the volatile listener into a local once, so a concurrent
        // setListener(null) cannot null it after the check.
        IntentListener l = listener;
        if (l != null) l.onReady();
    }

    public static void onClose() {
        IntentListener l = listener;
        if (l != null) l.onClose();
    }

    public static void setReferrer(String routeName) {
        IntentListener l = listener;
        if (l != null) l.setReferrer(routeName);
    }

    public static void setUri(String url) {
        IntentListener l = listener;
        if (l != null) l.setUri(url);
    }
}
