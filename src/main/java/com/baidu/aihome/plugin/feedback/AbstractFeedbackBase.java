/*
 * Base for feedback hosts that wraps the UfoSDK calls. It covers SDK initialization with robot
 * answers turned on, FAQ and manual-feedback intents, and user identity. Subclasses decide in
 * launchFeedback which intent a page opens.
 */
package com.baidu.aihome.plugin.feedback;

import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.UfoSDK;

public abstract class AbstractFeedbackBase implements FeedbackHost {
    protected Context context;

    public AbstractFeedbackBase(Context context) {
        // Storing the application context means the SDK and the intents built here do not hold the
        // caller's activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void initUfo() {
        UfoSDK.init(context);
        UfoSDK.openRobotAnswer();
    }

    public Intent getFeedbackManualIntent() {
        return UfoSDK.getFeedbackManualIntent(this.context);
    }

    public Intent getFaqIntent(String helpCenterUrl, int feedbackSource) {
        Intent intent = UfoSDK.getStartFaqIntent(context);
        intent.putExtra("help_center_url", helpCenterUrl);
        intent.putExtra("feedback_source", feedbackSource);
        return intent;
    }

    /**
     * The cuid is passed to the SDK even when null. A null userId or userName skips that setter
     * entirely.
     */
    public void setUserInfo(String cuid, String userId, String userName) {
        UfoSDK.setBaiduCuid(cuid);
        if (userId != null) {
            UfoSDK.setUserId(userId);
        }
        if (userName != null) {
            UfoSDK.setUserName(userName);
        }
    }
}
