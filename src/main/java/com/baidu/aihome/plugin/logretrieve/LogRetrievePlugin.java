/*
 * Receives log records from Dart on the "aihome/logretrieve" channel and routes them by the "rt"
 * argument. "rt_log" goes to UbcFacade.logPlain and "rt_auto_log" goes to UbcFacade.logSecure,
 * each with the level, tag and message.
 */
package com.baidu.aihome.plugin.logretrieve;

import com.baidu.aihome.statistics.UbcFacade;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class LogRetrievePlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/logretrieve");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        final String method = call.method;
        switch (method) {
            case "report":
                String rtMode = call.argument("rt");
                String logTag = call.argument("data_tag");
                // The argument is unboxed into an int, so "data_level" must be present and hold an
                // integer.
                int logLevel = call.argument("data_level");
                String logData = call.argument("data_message");

                // A String switch needs "rt" to be non-null. Any value other than the two modes
                // logs nothing.
                switch (rtMode) {
                    case "rt_log":
                        UbcFacade.logPlain(logLevel, logTag, logData);
                        break;
                    case "rt_auto_log":
                        UbcFacade.logSecure(logLevel, logTag, logData);
                        break;
                }
                // The reply is true whether or not "rt" matched a known mode.
                result.success(Boolean.TRUE);
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }
}
