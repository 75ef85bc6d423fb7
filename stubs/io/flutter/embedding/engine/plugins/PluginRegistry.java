// Stands in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry (the engine's
// plugins): add attaches a plugin to the engine's messenger; get finds it by class.
package io.flutter.embedding.engine.plugins;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new HashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(messenger);
    }

    public void add(FlutterPlugin plugin) {
        // A repeated class replaces; Flutter keeps the first.
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }
}
