/*
 * canShare checks the content and refuses video; doShare checks the app is installed and hands the
 * content to the inherited prepareImage; launchActivity builds the bundle the transfer activities
 * read and starts the channel's activity.
 */
package share.handler.channel;

import android.content.Context;
import android.os.Bundle;

import app.image.BitmapUtils;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;

/**
 * Hands a share to another app's SDK through that app's transfer activity, giving image shares a
 * local file first; the channel names its activity, its extras, its app and its error codes.
 */
abstract class AppShareHandler extends ShareHandler {
    /**
     * Started for every share of this channel.
     */
    private final Class<?> transActivity;
    /**
     * Reported through notifyError when the channel's app is not installed.
     */
    private final int notInstalledCode;
    /**
     * Reported through notifyError when video content is offered.
     */
    private final int videoRefusedCode;

    AppShareHandler(Context context, String appId, Class<?> transActivity, int notInstalledCode,
            int videoRefusedCode) {
        super(context, appId);
        this.transActivity = transActivity;
        this.notInstalledCode = notInstalledCode;
        this.videoRefusedCode = videoRefusedCode;
    }

    /**
     * Checked in doShare before any image work.
     */
    protected abstract boolean isAppInstalled();

    /** The channel's own texts. */
    protected abstract void putTexts(Bundle b, ShareContent content);

    @Override
    protected void launchActivity(ShareContent content) {
        // A null bundle means a media type other than URL, IMAGE or TEXT; that is reported as -1
        // and no activity starts.
        Bundle b = buildBundle(content);
        if (b == null) {
            notifyError(-1);
            return;
        }
        startTransActivity(transActivity, b);
    }

    private Bundle buildBundle(ShareContent content) {
        Bundle b = new Bundle();
        b.putString("client_id", appId);
        // Lets BaseShareTransActivity take this share's listener back through
        // ShareHandler.takeListener.
        b.putString("callback_transaction", callbackId);
        b.putString("title", content.getTitle());
        putTexts(b, content);
        // Thumbnails above 32 KB are compressed, as for BaiduHi.
        if (content.getThumbData().length > 32 * 1024) {
            // The limit is 32 * 1024 = 32768 bytes; a 40000-byte thumbnail goes through
            // compressScale50, while one of exactly 32768 bytes is kept as it is.
            b.putByteArray("thumbData", BitmapUtils.compressScale50(content.getThumbData(), 32 * 1024));
        } else {
            b.putByteArray("thumbData", content.getThumbData());
        }
        // Type codes are URL 1, IMAGE 2 and TEXT 3; any other type, video among them, yields null.
        switch (content.getMedia().type()) {
            case URL:
                b.putInt("type", 1);
                b.putString("linkUrl", ((LinkContent) content.getMedia()).getUrl());
                break;
            case IMAGE:
                b.putInt("type", 2);
                // Only the path of the image URI is sent.
                b.putString("imagePath", ((ImageContent) content.getMedia()).getUri().getPath());
                break;
            case TEXT:
                b.putInt("type", 3);
                b.putString("text", ((TextContent) content.getMedia()).text);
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
        // Video is refused for this channel.
        if (content.getMedia().type() == MediaType.VIDEO) {
            // Reports the channel's own video code; the refusal stops the share before doShare.
            notifyError(videoRefusedCode);
            return false;
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        // Checking the install first means a missing app costs no image preparation.
        if (isAppInstalled()) {
            prepareImage(content);
        } else {
            notifyError(notInstalledCode);
        }
    }
}
