package app.media.share.handler.content;

import android.net.Uri;

/**
 * An image given by Uri or by its encoded bytes.
 */
public class ImageContent extends MediaContent {
    private Uri uri;
    private byte[] data;

    public ImageContent(Uri uri) {
        this.uri = uri;
    }

    public ImageContent(byte[] data) {
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public MediaType type() {
        return MediaType.IMAGE;
    }

    @Override
    public boolean isValid() {
        return uri != null || data != null;
    }
}
