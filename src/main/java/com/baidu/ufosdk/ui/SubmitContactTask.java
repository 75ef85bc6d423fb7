/*
 * A Runnable that sends the stored string through FeedbackRequests.submitFeedback with the
 * activity's application context and handler. It makes the same call as SubmitTextTask.
 */
package com.baidu.ufosdk.ui;

import com.baidu.ufosdk.net.FeedbackRequests;

final class SubmitContactTask implements Runnable {

    final FeedbackInputListener listener;
    final FeedbackInputActivity activity;
    final String content;

    SubmitContactTask(FeedbackInputListener inputListener, FeedbackInputActivity feedbackInputActivity, String str) {
        this.listener = inputListener;
        this.activity = feedbackInputActivity;
        this.content = str;
    }

    public void run() {
        // Context and handler are read when the task runs, not when it is built.
        FeedbackRequests.submitFeedback(this.activity.getApplicationContext(), this.activity.handler, this.content);
    }
}
