package app.media.share.handler;

/**
 * The code a share failed with.
 */
public class ShareError {
    private final int code;

    public ShareError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
