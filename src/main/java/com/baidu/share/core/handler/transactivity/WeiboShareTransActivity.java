/*
 * Shares the bundle through the Weibo SDK, created for the bundle's client_id.
 */
package com.baidu.share.core.handler.transactivity;

import android.os.Bundle;

import com.sina.weibo.sdk.WeiboApi;

public class WeiboShareTransActivity extends BaseShareTransActivity {

    @Override
    protected void handOn(Bundle b) {
        WeiboApi.create(b.getString("client_id")).share(this, b);
    }
}
