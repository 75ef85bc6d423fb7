package app.media.share.handler.content;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.BitmapUtils;

/**
 * What is shared: texts, a thumbnail (Uri or PNG bytes) and the media.
 */
public class ShareContent {
    private String title;
    private String summary;
    private String weiboText;
    private String scene;
    private Uri thumbUri;
    private byte[] thumbData;
    private MediaContent media;
    private ChannelType channelType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWeiboText() {
        return weiboText;
    }

    public void setWeiboText(String weiboText) {
        this.weiboText = weiboText;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public void setThumbnail(Bitmap bitmap, boolean recycle) {
        this.thumbData = BitmapUtils.toPngBytes(bitmap, recycle);
    }

    public MediaContent getMedia() {
        return media;
    }

    public void setMedia(MediaContent media) {
        this.media = media;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    /**
     * Records the channel the content goes to.
     */
    public void setMediaType(ChannelType channelType) {
        this.channelType = channelType;
    }
}
