/*
 * Share library configuration: init loads "share_config.json" through ShareConfigLoader with the
 * given context, and each id getter returns a fixed literal.
 */
package com.baidu.aihome.share;

import android.content.Context;

import com.baidu.aihome.lib.share.ShareLibConfig;

import app.media.ShareConfigLoader;

public class ShareConfig implements ShareLibConfig {

    private Context context;

    public ShareConfig(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        ShareConfigLoader.load(context, "share_config.json");
    }

    @Override
    public String getWechatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String getWeiboAppKey() {
        return "YOUR_WEIBO_APP_KEY";
    }

    @Override
    public String getQqAppId() {
        return "YOUR_QQ_APP_ID";
    }

    @Override
    public String getWechatTimelineAppId() {
        // Returns the same literal as getWechatAppId, so both WeChat ids are always equal.
        return "YOUR_WECHAT_APP_ID";
    }
}
