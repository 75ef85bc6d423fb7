// Stands in for Flutter's io.flutter.embedding.android.FlutterActivity: it shows the engine cached
// under getCachedEngineId() in a plain view. No Dart runs and nothing is drawn.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (flutterEngine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the"
                    + " FlutterEngineCache: '" + getCachedEngineId() + "'");
        }
        setContentView(new View(this));
    }

    public String getCachedEngineId() {
        // Always null here; Flutter's reads it from the launching intent.
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
