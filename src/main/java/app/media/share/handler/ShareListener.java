package app.media.share.handler;

/**
 * Outcome of one share: onStart, then one of onSuccess, onCancel or onError.
 */
public interface ShareListener {
    void onStart();

    void onSuccess();

    void onCancel();

    void onError(ShareError error);
}
