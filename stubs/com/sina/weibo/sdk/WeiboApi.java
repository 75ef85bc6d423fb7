// Stands in for the Weibo SDK: hands the share request to the Weibo app, whose answer comes
// back to the calling activity's onActivityResult.
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WeiboApi {
    public static final int REQUEST_SHARE = 0x5742;
    private final String appId;

    private WeiboApi(String appId) {
        this.appId = appId;
    }

    public static WeiboApi create(String appId) {
        return new WeiboApi(appId);
    }

    public void share(Activity activity, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
                .putExtras(params).putExtra("app_id", appId);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }
}
