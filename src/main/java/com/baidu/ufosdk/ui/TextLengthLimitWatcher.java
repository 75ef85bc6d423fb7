/*
 * Caps the dialog's input at 200 characters: after each edit it cuts longer text down and puts the
 * cursor at the end.
 */
package com.baidu.ufosdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class TextLengthLimitWatcher implements TextWatcher {

    final FeedbackInputDialog dialog;

    TextLengthLimitWatcher(FeedbackInputDialog feedbackInputDialog) {
        this.dialog = feedbackInputDialog;
    }

    public final void afterTextChanged(Editable editable) {
        String text = this.dialog.inputView.getText().toString();
        if (text.length() > 200) {
            // For example, pasting up to 250 characters keeps characters 0 to 199.
            String substring = text.substring(0, 200);
            // setText fires afterTextChanged again, but the text is then exactly 200 long, so the
            // check ends the loop.
            this.dialog.inputView.setText(substring);
            this.dialog.inputView.setSelection(substring.length());
        }
    }

    /**
     * The other two callbacks do nothing.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
