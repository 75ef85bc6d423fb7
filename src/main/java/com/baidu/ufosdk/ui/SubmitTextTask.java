/*
 * A Runnable that sends the stored text through FeedbackRequests.submitFeedback, using the
 * activity's application context and handler.
 */
package com.baidu.ufosdk.ui;

import com.baidu.ufosdk.net.FeedbackRequests;

final class SubmitTextTask implements Runnable {

    final FeedbackInputListener listener;
    final FeedbackInputActivity activity;
    final String text;

    SubmitTextTask(FeedbackInputListener inputListener, FeedbackInputActivity feedbackInputActivity, String str) {
        this.listener = inputListener;
        this.activity = feedbackInputActivity;
        this.text = str;
    }

    public void run() {
        // Context and handler are read at run time.
        FeedbackRequests.submitFeedback(this.activity.getApplicationContext(), this.activity.handler, this.text);
    }
}
