/*
 * Shares the bundle to QQ through the Tencent SDK, created for the bundle's client_id.
 */
package com.baidu.share.core.handler.transactivity;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

public class QQShareTransActivity extends BaseShareTransActivity {

    @Override
    protected void handOn(Bundle b) {
        Tencent.createInstance(b.getString("client_id"), this).shareToQQ(this, b);
    }
}
