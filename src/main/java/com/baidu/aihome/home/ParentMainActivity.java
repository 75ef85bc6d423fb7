package com.baidu.aihome.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.aihome.support.IntentFacade;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The launcher: shows the engine that the start cached, and hands each intent's data URI and
 * referrer on to IntentFacade.
 */
public class ParentMainActivity extends FlutterActivity {

    /**
     * This id must match the one the engine was cached under at start, since FlutterActivity looks
     * the engine up by it instead of creating its own.
     */
    @Override
    public String getCachedEngineId() {
        return "AIHomeFlutterEngine";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch screen is gone once the engine shows: Dart starts on it (once).
        IntentFacade.onClose();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, so later reads see this one and not the
        // launching intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The referrer that the caller names on the intent, not the calling package.
        String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        if (referrer != null) {
            IntentFacade.setReferrer(referrer);
        }
        Uri data = intent.getData();
        if (data != null) {
            IntentFacade.setUri(data.toString());
        }
    }
}
