/*
 * Shares the bundle through the BaiduHi SDK, created for the bundle's client_id.
 */
package com.baidu.share.core.handler.transactivity;

import android.os.Bundle;

import com.baidu.hi.sdk.HiShareApi;

public class BaiduHiTransActivity extends BaseShareTransActivity {

    @Override
    protected void handOn(Bundle b) {
        HiShareApi.create(b.getString("client_id")).share(this, b);
    }
}
