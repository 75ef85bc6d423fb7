/*
 * A Runnable that asks FeedbackRequests to load feedback, passing the activity's handler and the
 * fixed argument 9.
 */
package com.baidu.ufosdk.ui;

import com.baidu.ufosdk.net.FeedbackRequests;

final class FeedbackStartTask implements Runnable {

    final FeedbackInputListener listener;
    final FeedbackInputActivity activity;

    FeedbackStartTask(FeedbackInputListener inputListener, FeedbackInputActivity feedbackInputActivity) {
        this.listener = inputListener;
        this.activity = feedbackInputActivity;
    }

    public void run() {
        this.activity.getApplicationContext();
        // The handler is read when the task runs.
        FeedbackRequests.loadFeedback(this.activity.handler, 9);
    }
}
