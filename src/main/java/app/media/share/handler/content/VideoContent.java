package app.media.share.handler.content;

import android.net.Uri;

public class VideoContent extends MediaContent {
    private Uri uri;

    public VideoContent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public MediaType type() {
        return MediaType.VIDEO;
    }

    @Override
    public boolean isValid() {
        return uri != null;
    }
}
