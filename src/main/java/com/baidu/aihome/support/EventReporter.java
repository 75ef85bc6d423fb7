package com.baidu.aihome.support;

/**
 * Hands result events (a code and its payload) on to the receiver that the app registers; before
 * one is registered they are dropped.
 */
public class EventReporter {
    private static volatile Receiver receiver;

    public static void setReceiver(Receiver receiver) {
        EventReporter.receiver = receiver;
    }

    public static void postResult(int code, String payload) {
        // Reads the volatile field once, so a concurrent setReceiver(null) cannot clear it between
        // the check and the call.
        Receiver r = receiver;
        if (r != null) r.onResult(code, payload);
    }

    public interface Receiver {
        void onResult(int code, String payload);
    }
}
