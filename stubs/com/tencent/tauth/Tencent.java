// Stands in for the QQ app's open SDK (sharing to QQ friends and to QZone): hands the share
// request to the QQ app, whose answer comes back to the calling activity's onActivityResult.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params) {
        send(activity, params, "qq", REQUEST_QQ_SHARE);
    }

    public void publishToQzone(Activity activity, Bundle params) {
        send(activity, params, "qzone", REQUEST_QZONE_SHARE);
    }

    private void send(Activity activity, Bundle params, String target, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
                .putExtras(params).putExtra("app_id", appId).putExtra("share_to", target);
        activity.startActivityForResult(intent, requestCode);
    }
}
