/*
 * Registers eight plugins on the given engine, each as a new instance, in a fixed order:
 * agreement, device info, feedback, log retrieval, net agent, push channel, statistics and
 * storage.
 */
package io.flutter.plugins;

import com.baidu.aihome.flutter.push.PushChannelPlugin;
import com.baidu.aihome.plugin.agreement.AgreementPlugin;
import com.baidu.aihome.plugin.deviceinfo.DeviceInfoPlugin;
import com.baidu.aihome.plugin.feedback.FeedbackPlugin;
import com.baidu.aihome.plugin.logretrieve.LogRetrievePlugin;
import com.baidu.aihome.plugin.netagent.NetAgentPlugin;
import com.baidu.aihome.statistics.StatisticsPlugin;
import com.baidu.aihome.storage.StoragePlugin;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Adds every plugin the app has to the engine.
 */
public final class GeneratedPluginRegistrant {
    /**
     * Each add attaches the new plugin to the engine at once, in this order, so the engine must
     * already exist when this runs.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new AgreementPlugin());
        flutterEngine.getPlugins().add(new DeviceInfoPlugin());
        flutterEngine.getPlugins().add(new FeedbackPlugin());
        flutterEngine.getPlugins().add(new LogRetrievePlugin());
        flutterEngine.getPlugins().add(new NetAgentPlugin());
        flutterEngine.getPlugins().add(new PushChannelPlugin());
        flutterEngine.getPlugins().add(new StatisticsPlugin());
        flutterEngine.getPlugins().add(new StoragePlugin());
    }
}
