package share.handler.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.image.BitmapCache;
import app.image.BitmapLoadTask;
import app.image.BitmapUtils;
import app.media.share.common.util.UriUtils;
import app.media.share.config.ShareConfig;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;
import app.media.share.handler.platform.AppInstallChecker;

import com.baidu.share.core.handler.transactivity.WeixinShareTransActivity;

import java.io.File;

public class WeixinShareHandler extends ShareHandler {
    private final boolean timeline;

    public WeixinShareHandler(Context context, String appId, boolean timeline) {
        super(context, appId);
        this.timeline = timeline;
    }

    private void launchWeixinActivity(ShareContent content) {
        Bundle b = buildBundle(content);
        if (b == null) {
            notifyError(-1);
            return;
        }
        Intent i = new Intent(context, WeixinShareTransActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtras(b);
        try {
            context.startActivity(i);
        } catch (RuntimeException e) {
            if (ShareConfig.isDebug()) {
                e.printStackTrace();
            }
            notifyError(-1);
        }
    }

    private Bundle buildBundle(ShareContent content) {
        Bundle b = new Bundle();
        b.putString("client_id", appId);
        b.putString("callback_transaction", callbackId);
        b.putBoolean("timeline", timeline);
        b.putString("title", content.getTitle());
        b.putString("desc", content.getSummary());
        // Thumbnails above 32 KB are compressed, as for Baidu Hi.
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
            launchWeixinActivity(content);
            return;
        }
        final ImageContent image = (ImageContent) content.getMedia();
        final Uri uri = image.getUri();
        if (uri == null) {
            if (image.getData() == null) {
                notifyError(4097);
            } else {
                image.setUri(Uri.fromFile(new File(BitmapCache.getInstance().save(image.getData()))));
                launchWeixinActivity(content);
            }
        } else if (UriUtils.isRemote(uri)) {
            BitmapCache.getInstance().load(context.getApplicationContext(), uri, new BitmapLoadTask.Callback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        image.setUri(Uri.fromFile(new File(BitmapCache.getInstance().pathFor(uri))));
                        launchWeixinActivity(content);
                    } else {
                        notifyError(4098);
                    }
                }
            });
        } else {
            launchWeixinActivity(content);
        }
    }

    @Override
    public boolean canShare(ShareContent content) {
        if (!checkShareContent(content)) {
            return false;
        }
        // Video is refused for this channel.
        if (content.getMedia().type() == MediaType.VIDEO) {
            notifyError(4354);
            return false;
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        if (AppInstallChecker.isWeixinInstalled(context.getApplicationContext())) {
            prepareImage(content);
        } else {
            notifyError(4353);
        }
    }
}
