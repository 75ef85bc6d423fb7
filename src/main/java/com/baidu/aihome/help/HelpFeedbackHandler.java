/*
 * Opens a feedback screen for the "home" and "edit" pages and returns true after starting it.
 * "home" opens the help-center FAQ and "edit" opens manual feedback, each after passing user info
 * to the SDK. Any other page returns false.
 */
package com.baidu.aihome.help;

import android.content.Context;
import android.content.Intent;

import com.baidu.aihome.plugin.feedback.AbstractFeedbackBase;

public class HelpFeedbackHandler extends AbstractFeedbackBase {
    public HelpFeedbackHandler(Context context) {
        super(context);
    }

    @Override
    public boolean launchFeedback(String page, String cuid, String userId, String userName) {
        Intent intent;
        if ("home".equals(page)) {
            setUserInfo(cuid, userId, userName);
            intent = getFaqIntent("https://ufosdk.baidu.com/ufosdk/helpCenter/YOUR_HELP_CENTER_ID", 35379);
        } else if (!"edit".equals(page)) {
            // The "edit" check comes before setUserInfo, so an unknown page never changes the user
            // info held by the SDK.
            return false;
        } else {
            setUserInfo(cuid, userId, userName);
            intent = getFeedbackManualIntent();
        }
        intent.setFlags(268435456);
        // This context is the application context stored by AbstractFeedbackBase.
        context.startActivity(intent);
        return true;
    }
}
