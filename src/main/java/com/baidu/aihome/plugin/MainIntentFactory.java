/*
 * Builds an explicit Intent for ParentMainActivity carrying the given action, which may be null.
 */
package com.baidu.aihome.plugin;

import android.content.Context;
import android.content.Intent;

import com.baidu.aihome.home.ParentMainActivity;

public class MainIntentFactory {
    public static Intent create(Context context, String action) {
        Intent intent = new Intent(context, ParentMainActivity.class);
        intent.setAction(action);
        return intent;
    }
}
