/*
 * Holds one app id per channel family, read from ShareConfig at construction, and builds a fresh
 * handler on each createHandler call. With appStore set and a non-empty timeline id, both weixin
 * channels use the timeline id; otherwise both use the plain weixin id. QQFRIEND and QZONE share
 * the QQ id. OTHER gets SystemShareHandler with an empty appId, which passes share's appId check
 * only when the content's channel type is OTHER.
 */
package share.handler.channel;

import android.content.Context;
import android.text.TextUtils;

import app.util.Preconditions;
import app.media.share.config.ShareConfig;
import app.media.share.handler.content.ChannelType;

public class ShareHandlerFactory {

    private Context context;
    private String weiboAppId;
    private String weixinAppId;
    private String qqAppId;
    private String baiduHiAppId;

    public ShareHandlerFactory(Context context, boolean appStore) {
        Preconditions.checkNotNull(context, "context");
        this.context = context;
        if (appStore && !TextUtils.isEmpty(ShareConfig.getInstance().getWeixinTimelineAppId())) {
            weixinAppId = ShareConfig.getInstance().getWeixinTimelineAppId();
        } else {
            weixinAppId = ShareConfig.getInstance().getWeixinAppId();
        }
        this.qqAppId = ShareConfig.getInstance().getQqAppId();
        this.weiboAppId = ShareConfig.getInstance().getWeiboAppId();
        this.baiduHiAppId = ShareConfig.getInstance().getBaiduHiAppId();
    }

    /**
     * A type not listed returns null, so callers must check the result. Each call builds a new
     * handler, and so a new callbackId.
     */
    public Sharer createHandler(ChannelType type) {
        ShareHandler handler = null;
        switch (type) {
            case WEIXIN_TIMELINE:
            case WEIXIN_FRIEND:
                handler = new WeixinShareHandler(context, weixinAppId, type == ChannelType.WEIXIN_TIMELINE);
                break;
            case QQFRIEND:
                handler = new QQShareHandler(context, qqAppId);
                break;
            case QZONE:
                handler = new QZoneShareHandler(context, qqAppId);
                break;
            case OTHER:
                handler = new SystemShareHandler(context, "");
                break;
            case BAIDUHI:
                handler = new BaiduHiShareHandler(context, baiduHiAppId);
                break;
            case SINAWEIBO:
                handler = new WeiboShareHandler(context, weiboAppId);
                break;
            default:
                handler = null;
                break;
        }
        return handler;
    }
}
