// Stands in for the Weixin open SDK: hands the share request (to a chat or to the timeline) to
// the Weixin app, whose answer comes back to the calling activity's onActivityResult.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXApi {
    public static final int REQUEST_SHARE = 0x5758;
    private final String appId;

    private WXApi(String appId) {
        this.appId = appId;
    }

    public static WXApi create(String appId) {
        return new WXApi(appId);
    }

    public void share(Activity activity, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm")
                .putExtras(params).putExtra("app_id", appId);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }
}
