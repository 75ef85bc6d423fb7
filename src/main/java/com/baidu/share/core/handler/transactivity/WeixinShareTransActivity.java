/*
 * Shares the bundle through the WeChat SDK, created for the bundle's client_id.
 */
package com.baidu.share.core.handler.transactivity;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXApi;

public class WeixinShareTransActivity extends BaseShareTransActivity {

    @Override
    protected void handOn(Bundle b) {
        WXApi.create(b.getString("client_id")).share(this, b);
    }
}
