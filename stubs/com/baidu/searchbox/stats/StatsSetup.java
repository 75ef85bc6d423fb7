// Stands in for the maker's searchbox SDK statistics setup; plain.
package com.baidu.searchbox.stats;

import android.app.Application;

public class StatsSetup {
    private static final StatsSetup instance = new StatsSetup();

    public static StatsSetup getInstance() {
        return instance;
    }

    public void init(Application application) {
    }

    public void e(boolean a, boolean b, boolean c, String appId) {
    }
}
