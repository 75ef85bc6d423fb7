/*
 * Owns a FlutterEngine driven by the IntentListener callbacks and connects native code and Dart
 * for navigation. onReady builds the engine, handles the "aihome/navigator" channel itself,
 * registers the generated plugins and caches the engine under "AIHomeFlutterEngine". onClose then
 * starts the default Dart entrypoint. setReferrer and setUri do nothing until onReady has run, and
 * setReferrer also waits until Dart is executing. Calls to "pushRoute" from Dart go to the
 * subclass's pushRoute.
 */
package com.baidu.aihome.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aihome.support.IntentListener;
import com.baidu.aihome.flutter.push.PushChannelPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugins.GeneratedPluginRegistrant;

public abstract class BaseNavigatorPlugin implements IntentListener, MethodCallHandler {
    protected final Context context;
    protected FlutterEngine engine;
    protected MethodChannel channel;
    protected Handler mainHandler;

    public BaseNavigatorPlugin(Context context) {
        // Only the application context is kept, so the engine built in onReady is tied to the app
        // rather than to whatever context the caller passed.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Receives the "route_name" argument from Dart's "pushRoute" call, which may be null when that
     * key is absent.
     */
    protected abstract void pushRoute(String route);

    @Override
    public void onReady() {
        // Each call builds a new engine and channel and replaces the cache entry under the same
        // key.
        engine = new FlutterEngine(context);
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        channel = new MethodChannel(messenger, "aihome/navigator");
        channel.setMethodCallHandler(this);
        GeneratedPluginRegistrant.registerWith(engine);
        FlutterEngineCache.getInstance().put("AIHomeFlutterEngine", engine);
    }

    @Override
    public void onClose() {
        // Calling onClose before onReady does nothing.
        if (engine == null) return;
        DartExecutor dartExecutor = engine.getDartExecutor();
        // Returns early when isExecutingDart() is already true, so this step runs at most once per
        // engine state.
        if (dartExecutor.isExecutingDart()) return;
        dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
    }

    @Override
    public void setReferrer(String routeName) {
        if (engine == null) return;
        DartExecutor dartExecutor = engine.getDartExecutor();
        // A route is pushed only once onClose has started Dart, and calls made earlier are
        // dropped. The root route "/" is also skipped.
        if (!dartExecutor.isExecutingDart()) return;
        if ("/".equals(routeName)) return;
        engine.getNavigationChannel().pushRoute(routeName);
    }

    @Override
    public void setUri(String url) {
        if (engine == null) return;
        // Looks up the instance registered by GeneratedPluginRegistrant in onReady. The instanceof
        // check also returns false when no such plugin is registered.
        FlutterPlugin plugin = engine.getPlugins().get(PushChannelPlugin.class);
        if (plugin instanceof PushChannelPlugin) {
            ((PushChannelPlugin) plugin).pushUri(url);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        final String method = call.method;
        // Any method other than "pushRoute" gets result.notImplemented(). "pushRoute" answers
        // with an empty success once the route is handed on.
        switch (method) {
            case "pushRoute":
                String routeName = call.argument("route_name");
                pushRoute(routeName);
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }
}
