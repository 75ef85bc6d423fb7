/*
 * Handles the "aihome/agreement" channel, which has one method, "agreePrivacy". That method
 * records privacy acceptance in PrivacyManager and replies with an empty success. Any other name
 * gets notImplemented.
 */
package com.baidu.aihome.plugin.agreement;

import com.baidu.aihome.app.privacy.PrivacyManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class AgreementPlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/agreement");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        final String method = call.method;
        switch (method) {
            case "agreePrivacy":
                // Acceptance is recorded before the reply is sent, so the Dart caller's future
                // completes only after the flag is set.
                PrivacyManager.setAccepted(true);
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Detaching clears both the handler and the field, so a later attach must build a new
        // channel.
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
