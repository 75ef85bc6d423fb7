package app.media.share.handler.content;

public enum MediaType {
    TEXT, IMAGE, URL, VIDEO
}
