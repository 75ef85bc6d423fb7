/*
 * Keeps one instance per process over the private "share_settings" preferences.
 */
package share.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The share library's settings, kept in preferences.
 */
public class ShareSettings {
    private static ShareSettings instance;
    private final SharedPreferences prefs;

    private ShareSettings(Context context) {
        prefs = context.getSharedPreferences("share_settings", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so racing first calls still make one instance; it keeps the application
     * context, and contexts passed later are ignored.
     */
    public static synchronized ShareSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ShareSettings(context.getApplicationContext());
        }
        return instance;
    }

    public void setAppId(String appId) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString("app_id", appId).apply();
    }
}
