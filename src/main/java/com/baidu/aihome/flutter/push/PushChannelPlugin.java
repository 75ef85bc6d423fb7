package com.baidu.aihome.flutter.push;

import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Sends pushed URIs to Dart on "aihome/push" (method "pushUri"), from the main thread as the
 * engine requires.
 */
public class PushChannelPlugin implements FlutterPlugin {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/push");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel = null;
    }

    public void pushUri(final String url) {
        final MethodChannel target = channel;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.invokeMethod("pushUri", url);
            }
        });
    }
}
