/*
 * Runs process setup before any subclass code sees the application. attachBaseContext installs
 * MultiDex, initialises ServiceManager, records the process name and type, and does
 * main-process-only wiring before it calls handleAttach. Every lifecycle override is final: each
 * calls super first and then an empty hook. Subclasses therefore extend only through the handle*
 * methods.
 */
package com.baidu.aihome.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.baidu.aihome.support.TaskRunner;
import com.baidu.aihome.support.ThreadPoolTaskExecutor;
import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.aihome.framework.service.prefs.PrefsClient;
import com.baidu.aihome.statistics.CloudConfigAlarmService;

public class BaseApplication extends Application {
    /**
     * Static, so it is shared across the process; it stays FLAG_PROCESS_TYPE_UNKNOWN until
     * attachBaseContext runs.
     */
    protected static int launchMode = ServiceManager.FLAG_PROCESS_TYPE_UNKNOWN;
    protected String channel;

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        ServiceManager.init(this);
        // channel holds the process name reported by ServiceManager.
        channel = ServiceManager.getProcessName();
        launchMode = ServiceManager.getProcessType();
        // Only the main process registers the prefs client and the alarm service and installs the
        // pooled task executor; other processes skip all three.
        if (launchMode == ServiceManager.FLAG_PROCESS_TYPE_MAIN) {
            PrefsClient.register();
            ServiceManager.publishService(ServiceManager.FLAG_PROCESS_TYPE_MAIN, "AlarmService", CloudConfigAlarmService.class);
            TaskRunner.setExecutor(new ThreadPoolTaskExecutor());
        }
        // Runs last, so a subclass hook sees the process type already set and the main-process
        // services already registered.
        handleAttach(base);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleConfigChanged(newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        handleCreate();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        handleLowMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        handleTrimMemory(level);
    }

    /**
     * Empty by default; each hook is called after the matching super call, so an override need not
     * call super itself.
     */
    protected void handleAttach(Context base) {
    }

    public void handleConfigChanged(Configuration newConfig) {
    }

    public void handleCreate() {
    }

    public void handleLowMemory() {
    }

    public void handleTrimMemory(int level) {
    }
}
