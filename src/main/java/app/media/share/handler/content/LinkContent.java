package app.media.share.handler.content;

import android.text.TextUtils;

public class LinkContent extends MediaContent {
    private String url;

    public LinkContent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public MediaType type() {
        return MediaType.URL;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }
}
