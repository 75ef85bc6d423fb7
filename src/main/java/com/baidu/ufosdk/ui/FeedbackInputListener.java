/*
 * Tells the screen's buttons apart by object identity and turns each click or dialog outcome into
 * a worker task.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

/**
 * Clicks of the feedback screen and the outcome of its contact dialog: each starts its task.
 */
final class FeedbackInputListener implements View.OnClickListener, DialogActionCallback {

    final FeedbackInputActivity activity;
    /**
     * Set when the contact button is clicked; cancel and submit need it set first.
     */
    FeedbackInputDialog dialog;

    FeedbackInputListener(FeedbackInputActivity feedbackInputActivity) {
        this.activity = feedbackInputActivity;
    }

    /**
     * Any view other than send and contact is taken to be a delete button with its item text as
     * tag.
     */
    public void onClick(View view) {
        if (view == activity.sendButton) {
            String text = activity.inputView.getText().toString();
            // Empty text is ignored; the box is cleared before the submit task is posted.
            if (text.length() > 0) {
                activity.inputView.setText("");
                activity.run(new SubmitTextTask(this, activity, text));
            }
        } else if (view == activity.contactButton) {
            dialog = new FeedbackInputDialog(activity, "");
            dialog.setActionCallback(this);
            dialog.show();
        } else {
            activity.run(new DeleteFeedbackTask(this, activity, (String) view.getTag()));
        }
    }

    public void cancel() {
        dialog.dismiss();
    }

    /**
     * The dialog closes before the contact text goes to the worker.
     */
    public void submit(String str) {
        dialog.dismiss();
        activity.run(new SubmitContactTask(this, activity, str));
    }
}
