package com.baidu.share.core.handler.transactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.media.share.handler.ShareError;
import app.media.share.handler.ShareListener;
import share.handler.channel.ShareHandler;

/**
 * Shows nothing: hands the bundle a share handler built on to the sharing app and reports the
 * outcome once to that share's listener.
 */
public abstract class BaseShareTransActivity extends Activity {
    private ShareListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is found by the transaction id the share handler put in the extras. If it
        // is null, the outcome is reported to no one.
        listener = ShareHandler.takeListener(getIntent().getStringExtra("callback_transaction"));
        // Any runtime failure while handing on is reported as error -1 and closes the activity.
        try {
            handOn(getIntent().getExtras());
        } catch (RuntimeException e) {
            finish(RESULT_CANCELED, new ShareError(-1));
        }
    }

    /**
     * Hands the bundle on; an app's answer comes back through onActivityResult.
     */
    protected abstract void handOn(Bundle bundle);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode decides the outcome. requestCode and data are not read.
        finish(resultCode, null);
    }

    protected void finish(int resultCode, ShareError error) {
        ShareListener l = listener;
        // Cleared before use, so a second finish reports nothing. The listener hears at most once.
        listener = null;
        if (l != null) {
            // An error wins over the result code. After that only RESULT_OK is success, and every
            // other code is a cancel.
            if (error != null) {
                l.onError(error);
            } else if (resultCode == RESULT_OK) {
                l.onSuccess();
            } else {
                l.onCancel();
            }
        }
        finish();
    }
}
