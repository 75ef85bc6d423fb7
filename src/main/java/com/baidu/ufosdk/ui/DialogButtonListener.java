package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.aihome.R;

/**
 * Routes the dialog's two button clicks to its callback by view id.
 */
final class DialogButtonListener implements View.OnClickListener {

    final FeedbackInputDialog dialog;

    private DialogButtonListener(FeedbackInputDialog feedbackInputDialog) {
        this.dialog = feedbackInputDialog;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    DialogButtonListener(FeedbackInputDialog feedbackInputDialog, byte b) {
        this(feedbackInputDialog);
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.drawable.$avd_show_password__2:
                this.dialog.inputView.getText().toString();
                // A callback must be set before a button is tapped, or this throws on null.
                this.dialog.callback.cancel();
                return;
            case R.drawable.SettingsActivityBackGround:
                // Passes the current input, at most 200 chars because of the watcher.
                this.dialog.callback.submit(this.dialog.inputView.getText().toString());
                return;
            default:
                return;
        }
    }
}
