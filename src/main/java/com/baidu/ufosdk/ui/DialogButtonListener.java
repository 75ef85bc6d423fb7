/*
 * Routes clicks from the input dialog's buttons by view id. Cancel calls the dialog callback's
 * cancel, confirm passes the current input text to submit, and any other id does nothing.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.aihome.R;

final class DialogButtonListener implements View.OnClickListener {

    final FeedbackInputDialog dialog;

    DialogButtonListener(FeedbackInputDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_dialog_cancel:
                // The callback field is read directly, so setActionCallback must run before any
                // click.
                this.dialog.callback.cancel();
                return;
            case R.id.feedback_dialog_confirm:
                this.dialog.callback.submit(this.dialog.inputView.getText().toString());
                return;
            default:
                return;
        }
    }
}
