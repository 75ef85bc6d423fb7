/*
 * Packs URL or IMAGE content into a Bundle for QQShareTransActivity. canShare rejects VIDEO and
 * TEXT. doShare requires AppInstallChecker.isQQInstalled and then calls the inherited
 * prepareImage, which gives an image a local file URI before launchActivity builds the bundle and
 * sends it.
 */
package share.handler.channel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.platform.AppInstallChecker;

import com.baidu.share.core.handler.transactivity.QQShareTransActivity;

public class QQShareHandler extends ShareHandler {

    public QQShareHandler(Context context, String qqAppId) {
        super(context, qqAppId);
    }

    @Override
    protected void launchActivity(ShareContent content) {
        Bundle b = buildBundle(content);
        // buildBundle may already have reported 4097; this -1 then finds no listener, because
        // takeListener removes it on first use. For a null from the default branch, this -1 is the
        // only report.
        if (b == null) {
            notifyError(-1);
            return;
        }

        startTransActivity(QQShareTransActivity.class, b);
    }

    private Bundle buildBundle(ShareContent content) {

        Bundle b = new Bundle();
        b.putString("client_id", appId);
        b.putString("callback_transaction", callbackId);
        String title = content.getTitle();
        String summary = content.getSummary();
        b.putString("title", title);
        b.putString("summary", summary);
        switch (content.getMedia().type()) {
            case URL:
                // req_type 1 marks a link share. The thumbnail is required, and its path rather
                // than the full URI goes in imageUrl, so a missing thumbUri reports 4097.
                b.putInt("req_type", 1);
                LinkContent url = (LinkContent) content.getMedia();
                b.putString("targetUrl", url.getUrl());
                Uri thumbUri = content.getThumbUri();
                if (thumbUri == null) {
                    notifyError(4097);
                    return null;
                }
                b.putString("imageUrl", thumbUri.getPath());
                break;
            case IMAGE:
                // req_type 5 marks an image share; prepareImage has already turned a remote or
                // data-only image into a local file URI, so getPath names the file.
                b.putInt("req_type", 5);
                ImageContent img = (ImageContent) content.getMedia();
                b.putString("imageLocalUrl", img.getUri().getPath());
                break;
            default:
                return null;
        }
        return b;
    }

    @Override
    public boolean canShare(ShareContent content) {
        if (!checkShareContent(content)) {
            return false;
        }
        MediaType type = content.getMedia().type();
        // VIDEO reports 4610 and TEXT 4611; only URL and IMAGE continue.
        if (type == MediaType.VIDEO) {
            notifyError(4610);
            return false;
        }
        if (type == MediaType.TEXT) {
            notifyError(4611);
            return false;
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        // A missing app reports 4609 and the image is not prepared.
        if (AppInstallChecker.isQQInstalled(context.getApplicationContext())) {
            prepareImage(content);
        } else {
            notifyError(4609);
        }
    }
}
