package com.baidu.aihome.plugin.netagent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * Plugin on "aihome/netagent". Dart calls are handed to a background HandlerThread, which passes
 * them to the static listener.
 */
public class NetAgentPlugin implements io.flutter.embedding.engine.i.a_2, c.a.c.a.j.c_2 {
    private static final String TAG = "com.baidu.aihome.c.h.b";
    private static NetAgentPlugin instance;
    private NetAgentSession session;
    private Handler workerHandler;
    private HandlerThread workerThread;
    private c.a.c.a.j channel;
    private volatile boolean isReady = false;
    private volatile boolean isConnected = false;
    /**
     * Static and shared by all instances. It must be set before any connection or message event
     * reaches the worker thread.
     */
    private static NetAgentListener listener;

    @Override
    public void c(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        workerThread = new HandlerThread("AHNetAgentThread");
        workerThread.start();
        // Message codes are 1 for message text and 2 for connection state. Senders below must use
        // the same codes.
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 1: websocket message text, 2: connection state
                switch (msg.what) {
                    case 2:
                        // Unboxed when notifyConnection is called, so a null argument would throw
                        // on the worker thread.
                        Boolean isConnected = (Boolean) msg.obj;
                        notifyConnection(isConnected);
                        break;
                    case 1:
                        String jsonMsg = (String) msg.obj;
                        notifyMessage(jsonMsg);
                        break;
                }
            }
        };
        channel = new c.a.c.a.j(binding.b(), "aihome/netagent");
        channel.e(this);
        // The static instance points to the most recently attached plugin.
        instance = this;
        session = new NetAgentSession(new NetAgentCallbackAdapter(this));
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        Log.d(TAG, "onMethodCall: method=" + call.a);
        if ("checkNative".equals(call.a)) {
            result.a(Boolean.TRUE);
        } else if ("isReady".equals(call.a)) {
            // "isReady" only sets the flag. It sends nothing back through result.
            markReady();
        } else if ("onConnected".equals(call.a)) {
            forwardConnected(call);
        } else if ("onWebSocketMsgReceive".equals(call.a)) {
            Message message = Message.obtain();
            message.what = 1;
            // The arguments are converted to a string on the calling thread. Only that string goes
            // to the worker thread.
            message.obj = call.b.toString();
            workerHandler.sendMessage(message);
        } else {
            result.c();
        }
    }

    private void forwardConnected(c.a.c.a.i call) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = call.b;
        workerHandler.sendMessage(message);
    }

    private void markReady() {
        isReady = true;
    }

    @Override
    public void g(io.flutter.embedding.engine.i.a_2.b_2 binding) {
        // Pending messages are dropped before the thread quits, so no queued events reach the
        // listener after detach.
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.quitSafely();
        channel.e(null);
        isReady = false;
    }

    private void notifyConnection(boolean connected) {
        listener.onConnection(connected);
    }

    private void notifyMessage(String message) {
        listener.onMessage(message);
    }

    public interface NetAgentListener {
        void onConnection(boolean connected);

        void onMessage(String message);
    }
}
