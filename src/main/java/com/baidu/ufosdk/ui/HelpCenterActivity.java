package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The help center (FAQ): shows the page at the "help_center_url" extra.
 */
public class HelpCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The address comes only from the extra, which FeedbackInputActivity sets from a clicked
        // link.
        webView.loadUrl(getIntent().getStringExtra("help_center_url"));
    }
}
