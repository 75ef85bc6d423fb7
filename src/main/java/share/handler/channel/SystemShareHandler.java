/*
 * Passes any media type through ShareHandler's flow to SystemShareTransActivity, with no install
 * check and no client_id in the bundle. canShare only runs checkShareContent, and doShare goes
 * through prepareImage. buildBundle sends the title, the summary, the media type's enum name and
 * one type-specific string.
 */
package share.handler.channel;

import android.content.Context;
import android.os.Bundle;

import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;
import app.media.share.handler.content.VideoContent;

import com.baidu.share.core.handler.transactivity.SystemShareTransActivity;

public class SystemShareHandler extends ShareHandler {

    public SystemShareHandler(Context context, String appId) {
        super(context, appId);
    }

    @Override
    protected void launchActivity(ShareContent content) {
        Bundle b = buildBundle(content);
        if (b == null) {
            return;
        }

        startTransActivity(SystemShareTransActivity.class, b);
    }

    private Bundle buildBundle(ShareContent content) {
        MediaType mediaType = content.getMedia().type();
        Bundle b = new Bundle();
        b.putString("callback_transaction", callbackId);
        b.putString("share_title", content.getTitle());
        b.putString("share_summary", content.getSummary());
        // share_type holds the enum constant name, e.g. "URL", which matches whichever of
        // share_url, share_text, share_image_uri or share_video_uri is set.
        b.putString("share_type", content.getMedia().type().name());
        if (mediaType == MediaType.URL) {
            LinkContent url = (LinkContent) content.getMedia();
            b.putString("share_url", url.getUrl());
        } else if (mediaType == MediaType.TEXT) {
            TextContent txt = (TextContent) content.getMedia();
            b.putString("share_text", txt.text);
        } else if (mediaType == MediaType.IMAGE) {
            ImageContent img = (ImageContent) content.getMedia();
            // Image and video URIs go in whole through toString, not through getPath as in the QQ
            // handlers; by this point prepareImage has given an image a URI.
            b.putString("share_image_uri", img.getUri().toString());
        } else if (mediaType == MediaType.VIDEO) {
            VideoContent video = (VideoContent) content.getMedia();
            b.putString("share_video_uri", video.getUri().toString());
        } else {
            // Other media types return null, and launchActivity then starts nothing without
            // reporting an error.
            return null;
        }
        return b;
    }

    @Override
    public boolean canShare(ShareContent content) {
        return checkShareContent(content);
    }

    @Override
    protected void doShare(ShareContent content) {
        prepareImage(content);
    }
}
