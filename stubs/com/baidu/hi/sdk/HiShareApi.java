// Stands in for the BaiduHi app's share SDK: hands the share request to the BaiduHi app, whose
// answer comes back to the calling activity's onActivityResult.
package com.baidu.hi.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HiShareApi {
    public static final int REQUEST_SHARE = 0x4869;
    private final String appId;

    private HiShareApi(String appId) {
        this.appId = appId;
    }

    public static HiShareApi create(String appId) {
        return new HiShareApi(appId);
    }

    public void share(Activity activity, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.baidu.hi")
                .putExtras(params).putExtra("app_id", appId);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }
}
