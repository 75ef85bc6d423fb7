package com.baidu.aihome.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aihome.support.IntentListener;
import com.baidu.aihome.flutter.push.PushChannelPlugin;

import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Base for the "aihome/navigator" channel. It builds its own engine when onReady runs and forwards
 * intent events to it.
 */
public abstract class BaseNavigatorPlugin implements IntentListener, c.a.c.a.j.c_2 {
    protected final Context context;
    protected io.flutter.embedding.engine.b_2 engine;
    protected c.a.c.a.j channel;
    protected Handler mainHandler;

    public BaseNavigatorPlugin(Context context) {
        // Keeps the application context so that the engine outlives any activity passed in.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called with the "route_name" argument of a "pushRoute" call. The value may be null if the
     * argument is absent.
     */
    protected abstract void pushRoute(String route);

    @Override
    public void onReady() {
        // Every onReady call replaces engine and channel, so the previous engine is no longer
        // referenced here.
        engine = new io.flutter.embedding.engine.b_2(context);
        c.a.c.a.b_2 messenger = engine.h().h();
        channel = new c.a.c.a.j(messenger, "aihome/navigator");
        channel.e(this);
        GeneratedPluginRegistrant.registerWith(engine);
        // Registered under "AIHomeFlutterEngine" so other code can look this engine up by that
        // key.
        io.flutter.embedding.engine.c_2.b().c("AIHomeFlutterEngine", engine);
    }

    @Override
    public void onClose() {
        // Before onReady, engine is null and all intent callbacks do nothing.
        if (engine == null) return;
        io.flutter.embedding.engine.f.a_2 dartExecutor = engine.h();
        // Returns early when j() is already true, so this step runs at most once per engine state.
        if (dartExecutor.j()) return;
        dartExecutor.g(io.flutter.embedding.engine.f.a_2.b_2.a());
    }

    @Override
    public void setReferrer(String routeName) {
        if (engine == null) return;
        io.flutter.embedding.engine.f.a_2 dartExecutor = engine.h();
        if (!dartExecutor.j()) return;
        // The root route "/" is ignored. Only other routes are passed to the engine.
        if ("/".equals(routeName)) return;
        engine.m().b(routeName);
    }

    @Override
    public void setUri(String url) {
        if (engine == null) return;
        // The push plugin is looked up on each call. The URI is dropped if that plugin is not
        // registered.
        io.flutter.embedding.engine.i.a_2 plugin = engine.p().f(PushChannelPlugin.class);
        if (plugin instanceof PushChannelPlugin) {
            ((PushChannelPlugin) plugin).pushUri(url);
        }
    }

    @Override
    public void f(c.a.c.a.i call, c.a.c.a.j.d_2 result) {
        final String method = call.a;
        // Any method other than "pushRoute" gets result.c(). "pushRoute" sends nothing back
        // through result.
        switch (method) {
            case "pushRoute":
                String routeName = call.a("route_name");
                pushRoute(routeName);
                break;
            default:
                result.c();
        }
    }
}
