// Stands in for Flutter's io.flutter.embedding.engine.systemchannels.NavigationChannel: pushRoute
// goes to Dart on "flutter/navigation".
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    private final MethodChannel channel;

    public NavigationChannel(DartExecutor dartExecutor) {
        // No codec, unlike Flutter's JSON-coded navigation channel.
        channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/navigation");
    }

    public void pushRoute(String route) {
        channel.invokeMethod("pushRoute", route);
    }
}
