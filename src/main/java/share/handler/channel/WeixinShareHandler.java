/*
 * Shares through an app-based channel as an AppShareHandler with WeixinShareTransActivity and
 * codes 4353 and 4354; putTexts writes the timeline flag and the summary, here under the key
 * "desc", into the outgoing Bundle.
 */
package share.handler.channel;

import android.content.Context;
import android.os.Bundle;

import app.media.share.handler.content.ShareContent;
import app.media.share.handler.platform.AppInstallChecker;

import com.baidu.share.core.handler.transactivity.WeixinShareTransActivity;

public class WeixinShareHandler extends AppShareHandler {
    /**
     * Fixed per instance and written into every bundle, so a single class covers both timeline and
     * non-timeline shares.
     */
    private final boolean timeline;

    public WeixinShareHandler(Context context, String appId, boolean timeline) {
        super(context, appId, WeixinShareTransActivity.class, 4353, 4354);
        this.timeline = timeline;
    }

    @Override
    protected boolean isAppInstalled() {
        return AppInstallChecker.isWeixinInstalled(context.getApplicationContext());
    }

    @Override
    protected void putTexts(Bundle b, ShareContent content) {
        b.putBoolean("timeline", timeline);
        b.putString("desc", content.getSummary());
    }
}
