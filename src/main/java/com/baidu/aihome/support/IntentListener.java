package com.baidu.aihome.support;

/**
 * Receives the host's intent events: the engine is wanted, the page closes, a referrer route or a
 * URI arrives.
 */
public interface IntentListener {
    void onReady();

    void onClose();

    /**
     * routeName is the referrer the caller named in its intent extra.
     */
    void setReferrer(String routeName);

    void setUri(String url);
}
