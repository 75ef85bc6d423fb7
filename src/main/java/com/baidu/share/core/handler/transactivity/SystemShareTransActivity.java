/*
 * Builds an ACTION_SEND intent from the bundle's share_type and matching share_* extra, and opens
 * Android's chooser titled with share_title.
 */
package com.baidu.share.core.handler.transactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands the share on to Android's chooser; the chooser tells nothing back, so the hand-over is
 * the success.
 */
public class SystemShareTransActivity extends BaseShareTransActivity {

    @Override
    protected void handOn(Bundle b) {
        String type = b.getString("share_type");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, b.getString("share_title"));
        // URL and TEXT both go as plain text; any other type, null included, takes the video
        // branch, so a video share is the fallback.
        if ("URL".equals(type)) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, b.getString("share_url"));
        } else if ("TEXT".equals(type)) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, b.getString("share_text"));
        } else if ("IMAGE".equals(type)) {
            send.setType("image/*");
            // Image and video travel as a stream URI parsed from the bundle's string.
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(b.getString("share_image_uri")));
        } else {
            send.setType("video/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(b.getString("share_video_uri")));
        }
        startActivity(Intent.createChooser(send, b.getString("share_title")));
        // The chooser is started without a request code, so no result comes back; the listener
        // hears success here and the activity closes.
        finish(RESULT_OK, null);
    }
}
