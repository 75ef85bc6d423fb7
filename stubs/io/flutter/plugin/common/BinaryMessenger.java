// Stands in for Flutter's io.flutter.plugin.common.BinaryMessenger (the engine's channel to
// Dart). No Dart runs: a caller plays Dart's part through deliver(), and sent() shows what native
// code sent to Dart. Calls go as MethodCall objects, with no codec.
package io.flutter.plugin.common;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    /** deliver()'s answer when the handler replied nothing. */
    public static final Object NO_REPLY = new Object();
    /** deliver()'s answer for notImplemented() or a channel with no handler (alike for Dart). */
    public static final Object NOT_IMPLEMENTED = new Object();

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    synchronized void send(String channel, MethodCall call) {
        // As Flutter's JNI bridge, sending to Dart is only allowed on the platform (main) thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Methods marked with @UiThread must be executed on the main"
                    + " thread. Current thread: " + Thread.currentThread().getName());
        }
        sent.computeIfAbsent(channel, k -> new ArrayList<>()).add(call);
    }

    /** Dart's part: calls method on channel and answers the reply (or NO_REPLY, NOT_IMPLEMENTED). */
    public Object deliver(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return NOT_IMPLEMENTED;
        }
        Object[] reply = {NO_REPLY};
        // The handler runs on the calling thread, unlike Flutter's platform thread, and a later
        // reply is lost.
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }

    /** What native code sent to Dart on channel, oldest first. */
    public synchronized List<MethodCall> sent(String channel) {
        return new ArrayList<>(sent.getOrDefault(channel, new ArrayList<>()));
    }
}
