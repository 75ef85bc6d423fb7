package app.media.share.handler.content;

import android.text.TextUtils;

public class TextContent extends MediaContent {
    public String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public MediaType type() {
        return MediaType.TEXT;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(text);
    }
}
