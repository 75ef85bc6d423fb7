package app.media.base.stats.report.impl;

import android.util.Log;

import app.media.share.config.ShareConfig;

/**
 * Notes each share started, in the log of debug builds.
 */
public class StatsReporter {

    public static void report() {
        if (ShareConfig.isDebug()) {
            Log.d("StatsReporter", "share started");
        }
    }
}
