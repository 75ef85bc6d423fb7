/*
 * Concrete navigator plugin that keeps the inherited engine setup. Route names sent by Dart
 * through "pushRoute" are posted to EventReporter.postResult with code 13001.
 */
package com.baidu.aihome.plugin;

import android.content.Context;

import com.baidu.aihome.support.EventReporter;

public class NavigatorPlugin extends BaseNavigatorPlugin {
    public NavigatorPlugin(Context context) {
        super(context);
    }

    @Override
    public void onReady() {
        super.onReady();
    }

    @Override
    public void pushRoute(String routeName) {
        EventReporter.postResult(13001, routeName);
    }
}
