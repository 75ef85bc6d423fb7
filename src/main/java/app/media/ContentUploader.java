/*
 * Sends share content to a channel: it tags the content with the channel type, asks a
 * ShareHandlerFactory for a matching Sharer and lets that Sharer do the work. The single instance
 * holds the application context from the first getInstance call, and contexts passed later are
 * ignored. The listener gets onStart before sharing begins, or onError with code -1 when no
 * handler exists for the channel.
 */
package app.media;

import android.content.Context;

import app.util.Preconditions;
import app.media.share.handler.ShareError;
import app.media.share.handler.ShareListener;
import app.media.share.handler.content.ChannelType;
import app.media.share.handler.content.ShareContent;
import share.handler.channel.ShareHandlerFactory;
import share.handler.channel.Sharer;

public class ContentUploader {
    private static ContentUploader instance;
    private Context context;

    private ContentUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ContentUploader getInstance(Context context) {
        if (instance == null) {
            instance = new ContentUploader(context);
        }
        return instance;
    }

    public void upload(ShareContent content, ChannelType mediaType, ShareListener listener) {
        upload(content, mediaType, false, listener);
    }

    public void upload(ShareContent content, ChannelType mediaType, boolean silent,
                       ShareListener listener) {
        Preconditions.checkNotNull(content, "content");
        Preconditions.checkNotNull(mediaType, "mediaType");
        content.setMediaType(mediaType);
        Sharer sharer = new ShareHandlerFactory(context, silent).
                createHandler(mediaType);
        if (sharer != null) {
            if (listener != null) {
                listener.onStart();
            }
            sharer.share(content, listener, mediaType);
        } else {
            if (listener != null) {
                listener.onError(new ShareError(-1));
            }
        }
    }
}
