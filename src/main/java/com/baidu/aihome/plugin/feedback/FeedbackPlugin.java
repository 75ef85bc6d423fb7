/*
 * Connects the "aihome/feedback" channel's "launchFeedbackPage" call to FeedbackLauncher and
 * replies with a Boolean saying whether a page was opened.
 */
package com.baidu.aihome.plugin.feedback;

import android.text.TextUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class FeedbackPlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/feedback");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        final String method = call.method;

        switch (method) {
            case "launchFeedbackPage":
                String page = call.argument("page");
                String cuid = call.argument("cuid");
                String userId = call.argument("userId");
                String userName = call.argument("userName");
                // Page and cuid must both be non-empty, while userId and userName may be null and
                // are passed through. For example, page "home" with an empty cuid replies false
                // without reaching FeedbackLauncher.
                if (!TextUtils.isEmpty(page) && !TextUtils.isEmpty(cuid)) {
                    // FeedbackLauncher throws if no host has been set, so
                    // FeedbackLauncher.setHandler must run before Dart calls this method.
                    result.success(FeedbackLauncher.launchFeedback(page, cuid, userId, userName));
                } else {
                    result.success(Boolean.FALSE);
                }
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
