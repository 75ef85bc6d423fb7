/*
 * A Runnable that, when run, asks FeedbackRequests to delete feedback, passing the activity's
 * application context, its handler and the stored string.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.ufosdk.net.FeedbackRequests;

final class DeleteFeedbackTask implements Runnable {

    final FeedbackInputListener listener;
    final FeedbackInputActivity activity;
    final String content;

    DeleteFeedbackTask(FeedbackInputListener inputListener, FeedbackInputActivity feedbackInputActivity, String str) {
        this.listener = inputListener;
        this.activity = feedbackInputActivity;
        this.content = str;
    }

    public void run() {
        Context applicationContext = this.activity.getApplicationContext();
        // The handler is read when the task runs, not when it is built.
        FeedbackRequests.deleteFeedback(applicationContext, this.activity.handler, this.content);
    }
}
