/*
 * Relays network-agent events from Dart to a static NetAgentListener on a dedicated worker thread.
 * On attach it starts the "AHNetAgentThread" HandlerThread, registers the "aihome/netagent"
 * channel and creates a NetAgentSession. The "onConnected" and "onWebSocketMsgReceive" calls
 * become Messages that the worker handles by calling the listener. "isReady" only sets a flag.
 * setListener must be called before those events arrive.
 */
package com.baidu.aihome.plugin.netagent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class NetAgentPlugin implements FlutterPlugin, MethodCallHandler {
    private static final String TAG = "com.baidu.aihome.c.h.b";
    /**
     * Set on each attach, so it refers to the most recently attached plugin.
     */
    private static NetAgentPlugin instance;
    private NetAgentSession session;
    private Handler workerHandler;
    private HandlerThread workerThread;
    private MethodChannel channel;
    private volatile boolean isReady = false;
    private volatile boolean isConnected = false;
    /**
     * Static and shared by every instance. It is read on the worker thread whenever a message is
     * handled.
     */
    private static NetAgentListener listener;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        workerThread = new HandlerThread("AHNetAgentThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 1: websocket message text, 2: connection state
                switch (msg.what) {
                    case 2:
                        // msg.obj holds the raw arguments from Dart. It is cast to Boolean and
                        // unboxed into notifyConnection, so it must be a non-null boolean.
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
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/netagent");
        channel.setMethodCallHandler(this);
        instance = this;
        session = new NetAgentSession(new NetAgentCallbackAdapter(this));
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        Log.d(TAG, "onMethodCall: method=" + call.method);
        if ("checkNative".equals(call.method)) {
            result.success(Boolean.TRUE);
        } else if ("isReady".equals(call.method)) {
            markReady();
        } else if ("onConnected".equals(call.method)) {
            forwardConnected(call);
        } else if ("onWebSocketMsgReceive".equals(call.method)) {
            Message message = Message.obtain();
            message.what = 1;
            // The arguments are converted to a String on the calling thread, so the worker only
            // ever receives text, such as a map's toString form.
            message.obj = call.arguments.toString();
            workerHandler.sendMessage(message);
        } else {
            result.notImplemented();
        }
    }

    private void forwardConnected(MethodCall call) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = call.arguments;
        workerHandler.sendMessage(message);
    }

    private void markReady() {
        isReady = true;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Pending messages are removed before the looper quits, and quitSafely lets a message
        // already being handled finish first.
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.quitSafely();
        channel.setMethodCallHandler(null);
        isReady = false;
    }

    public static void setListener(NetAgentListener listener) {
        NetAgentPlugin.listener = listener;
    }

    /**
     * Runs on the worker thread, so the listener is called off the main thread.
     */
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
