package com.baidu.aihome.lib.share;

/**
 * The app's side of the share library: its ids and the call that loads the library's config.
 */
public interface ShareLibConfig {
    /**
     * Loads the share library's config from the app's side.
     */
    void init();

    String getWechatAppId();

    String getWeiboAppKey();

    String getQqAppId();

    String getWechatTimelineAppId();
}
