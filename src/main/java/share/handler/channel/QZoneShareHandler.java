/*
 * Packs URL, TEXT, IMAGE or VIDEO content into a Bundle for QZoneShareTransActivity. The flow
 * matches QQShareHandler: doShare requires AppInstallChecker.isQQInstalled, prepareImage gives
 * images a local file, and launchActivity builds the bundle and starts the activity. Unlike the QQ
 * handler, canShare rejects no media type outright, but a VIDEO's path must exist as a file, and
 * the thumbnail is optional.
 */
package share.handler.channel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaType;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;
import app.media.share.handler.content.VideoContent;
import app.media.share.handler.platform.AppInstallChecker;

import com.baidu.share.core.handler.transactivity.QZoneShareTransActivity;

import java.io.File;
import java.util.ArrayList;

public class QZoneShareHandler extends ShareHandler {

    public QZoneShareHandler(Context context, String qqAppId) {
        super(context, qqAppId);
    }

    @Override
    protected void launchActivity(ShareContent content) {
        Bundle b = buildBundle(content);
        if (b == null) {
            return;
        }

        startTransActivity(QZoneShareTransActivity.class, b);
    }

    private Bundle buildBundle(ShareContent content) {
        Bundle b = new Bundle();
        b.putString("client_id", appId);
        b.putString("callback_transaction", callbackId);
        String title = content.getTitle();
        String summary = content.getSummary();
        // Title and summary go only into URL shares. TEXT sends its text as summary, IMAGE and
        // VIDEO send neither, and a type outside these cases leaves just the two id extras.
        switch (content.getMedia().type()) {
            case URL:
                b.putInt("req_type", 1);
                b.putString("title", title);
                b.putString("summary", summary);
                LinkContent url = (LinkContent) content.getMedia();
                b.putString("targetUrl", url.getUrl());
                Uri thumbUri = content.getThumbUri();
                // imageUrl is a one-element string list holding the thumbnail's path; it is left
                // out when there is no thumbnail.
                if (thumbUri != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(thumbUri.getPath());
                    b.putStringArrayList("imageUrl", arrayList);
                }
                break;
            case TEXT:
                TextContent txt = (TextContent) content.getMedia();
                // TEXT and IMAGE both use req_type 3; they differ only in whether summary or
                // imageUrl is set.
                b.putInt("req_type", 3);
                b.putString("summary", txt.text);
                break;
            case IMAGE:
                ImageContent img = (ImageContent) content.getMedia();
                b.putInt("req_type", 3);
                String imagePath = img.getUri().getPath();
                // A null or empty path leaves imageUrl out rather than sending an empty entry.
                if (!TextUtils.isEmpty(imagePath)) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(imagePath);

                    b.putStringArrayList("imageUrl", arrayList);
                }
                break;
            case VIDEO:
                VideoContent video = (VideoContent) content.getMedia();
                // req_type 4 marks a video; the same path that canShare checked is passed as
                // videoPath.
                b.putInt("req_type", 4);
                String videoPath = video.getUri().getPath();
                b.putString("videoPath", videoPath);
                break;
        }
        return b;
    }

    @Override
    public boolean canShare(ShareContent content) {
        if (!checkShareContent(content)) {
            return false;
        }
        MediaType type = content.getMedia().type();
        // Only VIDEO gets an extra check: its URI path must name an existing file, or 4867 is
        // reported. Other types pass once checkShareContent does.
        if (type == MediaType.VIDEO) {
            VideoContent video = (VideoContent) content.getMedia();
            String videoPath = video.getUri().getPath();
            File videoFile = new File(videoPath);
            if (!videoFile.exists()) {
                notifyError(4867);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void doShare(ShareContent content) {
        // This is the same install check as QQShareHandler, with the same 4609 code.
        if (AppInstallChecker.isQQInstalled(context.getApplicationContext())) {
            prepareImage(content);
        } else {
            notifyError(4609);
        }
    }
}
