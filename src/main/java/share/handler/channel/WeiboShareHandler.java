/*
 * Shares through an app-based channel as a subclass of AppShareHandler: the constructor fixes
 * WeiboShareTransActivity and the codes 5121 and 5122, isAppInstalled asks
 * AppInstallChecker.isWeiboInstalled, and putTexts copies getWeiboText and the summary into the
 * outgoing Bundle.
 */
package share.handler.channel;

import android.content.Context;
import android.os.Bundle;

import app.media.share.handler.content.ShareContent;
import app.media.share.handler.platform.AppInstallChecker;

import com.baidu.share.core.handler.transactivity.WeiboShareTransActivity;

public class WeiboShareHandler extends AppShareHandler {

    public WeiboShareHandler(Context context, String appId) {
        super(context, appId, WeiboShareTransActivity.class, 5121, 5122);
    }

    @Override
    protected boolean isAppInstalled() {
        return AppInstallChecker.isWeiboInstalled(context.getApplicationContext());
    }

    @Override
    protected void putTexts(Bundle b, ShareContent content) {
        b.putString("weibo_text", content.getWeiboText());
        b.putString("summary", content.getSummary());
    }
}
