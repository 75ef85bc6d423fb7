/*
 * Answers device queries from Dart on the "aihome/device_info" channel, replying synchronously
 * inside onMethodCall. Manufacturer and model are read directly from android.os.Build.
 */
package com.baidu.aihome.plugin.deviceinfo;

import android.os.Build;

import com.baidu.aihome.support.DeviceApi;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class DeviceInfoPlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/device_info");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        final String method = call.method;
        switch (method) {
            case "getDeviceManufacturer":
                result.success(Build.MANUFACTURER);
                break;
            case "getDeviceModel":
                result.success(Build.MODEL);
                break;
            case "getCuid":
                // "getCuid" replies with DeviceApi.getAppId(); no other identifier is consulted
                // here.
                String cuid = DeviceApi.getAppId();
                result.success(cuid);
                break;
            default:
                // Unknown method names fall through to result.notImplemented().
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the handler is cleared. The channel field keeps its old object until the next
        // onAttachedToEngine replaces it.
        channel.setMethodCallHandler(null);
    }
}
