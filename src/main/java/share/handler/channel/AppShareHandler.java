package share.handler.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.image.BitmapCache;
import app.image.BitmapLoadTask;
import app.image.BitmapUtils;
import app.media.share.common.util.UriUtils;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;

import java.io.File;

/**
 * Hands a share to another app's SDK through that app's transfer activity, giving image shares a
 * local file first; the channel names its activity, its extras, its app and its error codes.
 */
abstract class AppShareHandler extends ShareHandler {
    private final Class<?> transActivity;
    private final int notInstalledCode;
    private final int videoRefusedCode;

    AppShareHandler(Context context, String appId, Class<?> transActivity, int notInstalledCode,
            int videoRefusedCode) {
        super(context, appId);
        this.transActivity = transActivity;
        this.notInstalledCode = notInstalledCode;
        this.videoRefusedCode = videoRefusedCode;
    }

    protected abstract boolean isAppInstalled();

    /** The channel's own texts. */
    protected abstract void putTexts(Bundle b, ShareContent content);

    private void launchActivity(ShareContent content) {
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
        b.putString("callback_transaction", callbackId);
        b.putString("title", content.getTitle());
        putTexts(b, content);
        // Thumbnails above 32 KB are compressed, as for BaiduHi.
        if (content.getThumbData().length > 32 * 1024) {
            b.putByteArray("thumbData", BitmapUtils.compressScale50(content.getThumbData(), 32 * 1024));
        } else {
            b.putByteArray("thumbData", content.getThumbData());
        }
        switch (content.getMedia().type()) {
            case URL:
                b.putInt("type", 1);
                b.putString("linkUrl", ((LinkContent) content.getMedia()).getUrl());
                break;
            case IMAGE:
                b.putInt("type", 2);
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

    /**
     * Gives image shares a local file before launching, as for QQ.
     */
    private void prepareImage(final ShareContent content) {
        if (content.getMedia().type() != MediaType.IMAGE) {
            launchActivity(content);
            return;
        }
        final ImageContent image = (ImageContent) content.getMedia();
        final Uri uri = image.getUri();
        if (uri == null) {
            if (image.getData() == null) {
                notifyError(4097);
            } else {
                image.setUri(Uri.fromFile(new File(BitmapCache.getInstance().save(image.getData()))));
                launchActivity(content);
            }
        } else if (UriUtils.isRemote(uri)) {
            BitmapCache.getInstance().load(context.getApplicationContext(), uri, new BitmapLoadTask.Callback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        image.setUri(Uri.fromFile(new File(BitmapCache.getInstance().pathFor(uri))));
                        launchActivity(content);
                    } else {
                        notifyError(4098);
                    }
                }
            });
        } else {
            launchActivity(content);
        }
    }

    @Override
    public boolean canShare(ShareContent content) {
        if (!checkShareContent(content)) {
            return false;
        }
        // Video is refused for this channel.
        if (content.getMedia().type() == MediaType.VIDEO) {
            notifyError(videoRefusedCode);
            return false;
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        if (isAppInstalled()) {
            prepareImage(content);
        } else {
            notifyError(notInstalledCode);
        }
    }
}
