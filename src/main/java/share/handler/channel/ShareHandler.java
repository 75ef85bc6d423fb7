/*
 * Base class for the channel handlers. share registers the caller's listener under a callbackId
 * and checks network, appId and content. prepareAndShare then trims the texts, shrinks large image
 * data and resolves a thumbnail file before calling the subclass's doShare. Subclasses usually go
 * on through prepareImage to launchActivity, which builds extras and calls startTransActivity.
 * Listeners live in the static listeners map; notifyError removes a listener as it reports, so a
 * listener gets at most one error from this class.
 */
package share.handler.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.media.base.stats.report.impl.StatsReporter;
import app.media.share.Drawables;
import app.image.BitmapCache;
import app.image.BitmapLoadTask;
import app.image.BitmapUtils;
import app.media.share.common.util.UriUtils;
import app.media.share.config.ShareConfig;
import app.media.share.handler.ShareError;
import app.media.share.handler.ShareListener;
import app.media.share.handler.content.ChannelType;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * share handler base
 */
public abstract class ShareHandler implements Sharer {
    protected Context context;
    protected String appId;
    /**
     * Set by share from its argument and compared in prepareAndShare; truncateTexts uses the
     * content's own channel type instead.
     */
    protected ChannelType channel;
    /**
     * Keys this handler's entry in listeners and is sent to each transfer activity as
     * "callback_transaction".
     */
    protected String callbackId;
    /**
     * Maps a callbackId to the listener registered by share; an entry leaves only through
     * takeListener, which notifyError calls.
     */
    public static Map<String, ShareListener> listeners = new HashMap<>();

    /**
     * callbackId is made once here, so a handler keeps the same id across repeated share calls.
     */
    public ShareHandler(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        this.callbackId = generateCallbackId();
    }

    // Falls back to a default remote thumbnail when the given one cannot be loaded.
    private void fetchThumbnailAndShare(final ShareContent content) {
        final Uri thumbUri = Uri.parse("https://static.example/image/share_thumb.png");
        // The cache is sized to 60 by 60 before loading. On success the cached file's path becomes
        // thumbUri, as in prepareAndShare; on failure 4098 ends the share.
        BitmapCache.getInstance().setSize(60, 60);
        BitmapCache.getInstance().load(context.getApplicationContext(), thumbUri, new BitmapLoadTask.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    content.setThumbnail(bitmap, true);
                    String path = BitmapCache.getInstance().pathFor(thumbUri);
                    content.setThumbUri(Uri.fromFile(new File(path)));
                    doShare(content);
                } else {
                    notifyError(4098);
                }
            }
        });
    }

    /**
     * Maps media that failed isValid to a code: IMAGE 0x1006 (4102), TEXT 0x1007 (4103), URL
     * 0x1008 (4104), VIDEO 0x1009 (4105), anything else 0x1004 (4100).
     */
    private int getErrorCode(MediaType type) {
        if (type == MediaType.IMAGE) {
            return 0x1006;
        } else if (type == MediaType.TEXT) {
            return 0x1007;
        } else if (type == MediaType.URL) {
            return 0x1008;
        } else if (type == MediaType.VIDEO) {
            return 0x1009;
        }
        return 0x1004;
    }

    /**
     * The id is the current time in milliseconds, as a decimal string.
     */
    private String generateCallbackId() {
        return String.valueOf(System.currentTimeMillis());
    }

    // Shrinks image data larger than 500 KB.
    private void compressImage(ShareContent content) {
        if (content == null) {
            return;
        }
        if (content.getMedia().type() != MediaType.IMAGE) {
            return;
        }
        
        if (!(content.getMedia() instanceof ImageContent)) {
            return;
        }
        
        ImageContent media = (ImageContent) content.getMedia();
        byte[] imgData = media.getData();

        // Only raw bytes are compressed, and an image given only by URI is left alone. For
        // example, 600 KB of data goes through compressScale70 with a 500 * 1024 byte limit.
        if (imgData != null && imgData.length > 500 * 1024) {
            media.setData(BitmapUtils.compressScale70(imgData, 500 * 1024));
            content.setMedia(media);
        }
    }

    /**
     * Trims title, summary and weibo text to limits chosen by content.getChannelType(). A null
     * title or summary counts as empty when lengths are checked, and a null channel leaves all
     * text as it is.
     */
    private void truncateTexts(ShareContent content) {
        if (content == null) {
            return;
        }
        final ChannelType channel = content.getChannelType();
        String title = content.getTitle();
        String summary = content.getSummary();
        if (channel == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        if (summary == null) {
            summary = "";
        }
        switch (channel) {
            case SINAWEIBO:
                String weiboText;
                if (content.getWeiboText() != null) {
                    weiboText = content.getWeiboText();
                } else {
                    weiboText = "";
                }
                // SINAWEIBO uses one 136-character budget, filled in the order weibo text, title,
                // summary. Weibo text over 136 is cut alone. With weibo text 100 and title 50, the
                // total is 150, so title is cut to 36 and summary cleared. With title 30 and
                // summary 20, only summary is cut, to 6.
                if (weiboText.length() > 136) {
                    content.setWeiboText(weiboText.substring(0, 136));
                } else if (weiboText.length() + title.length() > 136) {
                    content.setTitle(title.substring(0, 136 - weiboText.length()));
                    content.setSummary("");
                } else if (weiboText.length() + title.length() + summary.length() > 136) {
                    content.setSummary(summary.substring(0, 136 - weiboText.length() - title.length()));
                }
                break;
            case QQFRIEND:
            case QZONE:
                // QQFRIEND and QZONE allow a title of at most 128 characters and a summary of at
                // most 512.
                if (title.length() > 128) {
                    content.setTitle(title.substring(0, 128));
                }
                if (summary.length() > 512) {
                    content.setSummary(summary.substring(0, 512));
                }
                break;
            // Both weixin types, like BAIDUHI below, allow a title of 512 characters and a summary
            // of 1024.
            case WEIXIN_FRIEND:
            case WEIXIN_TIMELINE:
                if (title.length() > 512) {
                    content.setTitle(title.substring(0, 512));
                }
                if (summary.length() > 1024) {
                    content.setSummary(summary.substring(0, 1024));
                }
                break;
            case BAIDUHI:
                if (title.length() > 512) {
                    content.setTitle(title.substring(0, 512));
                }
                if (summary.length() > 1024) {
                    content.setSummary(summary.substring(0, 1024));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Texts and image data are reduced before the thumbnail is resolved. doShare runs only once
     * thumbUri names a local file, either right away or from a load callback.
     */
    private void prepareAndShare(final ShareContent content) {
        truncateTexts(content);
        compressImage(content);
        final Uri thumbUri = content.getThumbUri();
        if (thumbUri != null) {
            // The cache is set to 60 by 60 except for SINAWEIBO, which loads at whatever size the
            // shared BitmapCache instance last had.
            if (channel != ChannelType.SINAWEIBO) {
                BitmapCache cache = BitmapCache.getInstance();
                cache.setSize(60, 60);
            }

            BitmapCache.getInstance().load(context.getApplicationContext(), thumbUri, new BitmapLoadTask.Callback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        content.setThumbnail(bitmap, true);
                        String path = BitmapCache.getInstance().pathFor(thumbUri);
                        content.setThumbUri(Uri.fromFile(new File(path)));
                        doShare(content);
                    } else {
                        // A failed load falls back to fetchThumbnailAndShare rather than failing
                        // at once.
                        fetchThumbnailAndShare(content);
                    }
                }
            });
        } else {
            // Without a thumbUri, the thumbnail bytes are saved under the name "bdshare_thumb".
            // When there are none, defaultThumbnail's bytes are saved and also stored as
            // thumbData, so handlers that read bytes find them.
            byte[] data = content.getThumbData();
            if (data != null) {
                String path = BitmapCache.getInstance().save(data, "bdshare_thumb");
                content.setThumbUri(Uri.fromFile(new File(path)));
                doShare(content);
            } else {
                data = defaultThumbnail();
                String path = BitmapCache.getInstance().save(data, "bdshare_thumb");
                content.setThumbUri(Uri.fromFile(new File(path)));
                content.setThumbData(data);
                doShare(content);
            }
        }
    }

    private static void registerListener(String callbackId, ShareListener listener) {
        listeners.put(callbackId, listener);
    }

    /**
     * Returns and removes the listener for callbackId, or returns null if none is registered; a
     * second call for the same id returns null.
     */
    public static ShareListener takeListener(String callbackId) {
        ShareListener listener = listeners.get(callbackId);
        if (listener != null) {
            listeners.remove(callbackId);
        }
        return listener;
    }

    /**
     * Checks run in the order network (4101), appId (4106, waived when the content's channel is
     * OTHER), then canShare (4097), and the first failure stops the share. When canShare has
     * already reported its own code, this 4097 finds no listener left, so the caller sees only the
     * first code.
     */
    @Override
    public void share(ShareContent content, ShareListener listener, ChannelType channel) {
        // The listener is registered before any check, so an early failure can still reach it.
        registerListener(callbackId, listener);
        this.channel = channel;
        StatsReporter.report();
        if (!UriUtils.isNetworkConnected(context)) {
            notifyError(4101);
            return;
        }
        if (TextUtils.isEmpty(appId) && content.getChannelType() != ChannelType.OTHER) {
            notifyError(4106);
            return;
        }
        if (!canShare(content)) {
            notifyError(4097);
            return;
        }
        prepareAndShare(content);
    }

    protected abstract void doShare(ShareContent content);

    /**
     * Starts the channel's transfer activity for the share.
     */
    protected abstract void launchActivity(ShareContent content);

    /**
     * Only IMAGE media needs work here; every other type goes straight to launchActivity.
     */
    protected void prepareImage(final ShareContent content) {
        if (content.getMedia().type() == MediaType.IMAGE) {
            final ImageContent image = (ImageContent) content.getMedia();
            Uri uri = image.getUri();
            if (uri != null) {
                // A remote image is downloaded into the cache and its file path replaces the URI;
                // failure gives 4098.
                if (UriUtils.isRemote(uri)) {
                    BitmapCache.getInstance().load(context.getApplicationContext(), uri, new BitmapLoadTask.Callback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                String path = BitmapCache.getInstance().pathFor(uri);
                                image.setUri(Uri.fromFile(new File(path)));
                                launchActivity(content);
                            } else {
                                notifyError(4098);
                            }
                        }
                    });
                } else {
                    launchActivity(content);
                }
            } else {
                // With no URI, the image bytes are saved through BitmapCache.save and the saved
                // file's path becomes the URI; with no bytes either, 4097 is reported.
                byte[] data = image.getData();
                if (data == null) {
                    notifyError(4097);
                } else {
                    String path = BitmapCache.getInstance().save(data);
                    image.setUri(Uri.fromFile(new File(path)));
                    launchActivity(content);
                }
            }
        } else {
            launchActivity(content);
        }
    }

    /**
     * Reports through the listener taken by callbackId, so only the first call per share reaches
     * it; later calls find no listener and do nothing.
     */
    protected void notifyError(int errorCode) {
        ShareListener listener = takeListener(callbackId);
        if (listener != null) {
            listener.onError(new ShareError(errorCode));
        }
    }

    /**
     * Starts the channel's transfer activity in a new task with the bundle as extras; the listener
     * receives -1 when the activity could not be started.
     */
    protected void startTransActivity(Class<?> activity, Bundle extras) {
        Intent i = new Intent(context, activity);
        // FLAG_ACTIVITY_NEW_TASK is required by Android when context is not an Activity, such as
        // an application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtras(extras);
        try {
            context.startActivity(i);
        } catch (RuntimeException e) {
            if (ShareConfig.isDebug()) {
                e.printStackTrace();
            }
            notifyError(-1);
        }
    }

    /**
     * Decodes the bundled default drawable, scales it to 60 by 60, recycles the source bitmap and
     * returns the scaled one as PNG bytes.
     */
    protected byte[] defaultThumbnail() {

        Bitmap src = BitmapFactory.decodeResource(context.getResources(), Drawables.defaultThumb);
        Bitmap scaledSrc = Bitmap.createScaledBitmap(src, 60, 60, true);
        src.recycle();
        return BitmapUtils.toPngBytes(scaledSrc, true);
    }

    /**
     * Null content or null media gives 4097. Media that fails isValid gives the type-specific code
     * from getErrorCode, so an invalid URL gives 0x1008.
     */
    protected boolean checkShareContent(ShareContent content) {
        if (content == null || content.getMedia() == null) {
            notifyError(4097);
            return false;
        }
        if (!content.getMedia().isValid()) {
            notifyError(getErrorCode(content.getMedia().type()));
            return false;
        }
        return true;
    }

}
