package com.baidu.ufosdk;

import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.ui.FeedbackInputActivity;
import com.baidu.ufosdk.ui.HelpCenterActivity;

/**
 * Entry point of the feedback SDK: keeps the context and the user it reports for, and gives the
 * intents of its two screens.
 */
public class UfoSDK {
    /**
     * Null until init runs. LocalizedText reads it for every text.
     */
    public static Context context;
    public static String clientid;
    public static String baiduCuid;
    public static String userId;
    public static String userName;
    public static boolean robotAnswer;

    public static void init(Context ctx) {
        // Keeps the application context, so this static field keeps no activity alive.
        context = ctx.getApplicationContext();
    }

    public static void openRobotAnswer() {
        // This only turns robot answers on. Nothing here turns them off.
        robotAnswer = true;
    }

    public static Intent getFeedbackManualIntent(Context ctx) {
        return new Intent(ctx, FeedbackInputActivity.class);
    }

    public static Intent getStartFaqIntent(Context ctx) {
        return new Intent(ctx, HelpCenterActivity.class);
    }

    public static void setBaiduCuid(String cuid) {
        baiduCuid = cuid;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserName(String name) {
        userName = name;
    }
}
