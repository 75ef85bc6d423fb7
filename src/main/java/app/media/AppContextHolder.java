/*
 * Keeps the application context in a static field and passes the app id to ShareSettings;
 * getContext returns null until init has run.
 */
package app.media;

import android.content.Context;

import share.config.ShareSettings;

public class AppContextHolder {
    private static Context context;

    public static void init(Context context, String appId) {
        AppContextHolder.context = context.getApplicationContext();
        ShareSettings.getInstance(AppContextHolder.context).setAppId(appId);

    }

    public static Context getContext() {
        return context;
    }
}
