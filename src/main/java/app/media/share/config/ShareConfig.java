package app.media.share.config;

import org.json.JSONObject;

/**
 * The share library's app ids and debug flag, loaded from the JSON asset by app.media.ShareConfigLoader.
 */
public class ShareConfig {
    private static final ShareConfig instance = new ShareConfig();
    private static boolean debug;

    private String weixinAppId;
    private String weixinTimelineAppId;
    private String qqAppId;
    private String weiboAppId;
    private String baiduHiAppId;

    public static ShareConfig getInstance() {
        return instance;
    }

    public static boolean isDebug() {
        return debug;
    }

    public void load(JSONObject json) {
        debug = json.optBoolean("debug");
        weixinAppId = json.optString("weixin_app_id");
        weixinTimelineAppId = json.optString("weixin_timeline_app_id");
        qqAppId = json.optString("qq_app_id");
        weiboAppId = json.optString("weibo_app_id");
        baiduHiAppId = json.optString("baiduhi_app_id");
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getWeixinTimelineAppId() {
        return weixinTimelineAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getWeiboAppId() {
        return weiboAppId;
    }

    public String getBaiduHiAppId() {
        return baiduHiAppId;
    }
}
