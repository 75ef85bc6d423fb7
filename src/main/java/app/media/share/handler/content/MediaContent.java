package app.media.share.handler.content;

/**
 * The shared media of a ShareContent.
 */
public abstract class MediaContent {
    public abstract MediaType type();

    public abstract boolean isValid();
}
