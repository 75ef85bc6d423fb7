// Stands in for the maker's searchbox runtime's AppRuntime: it hands out the app's context, which
// the app sets at its start with init().
package com.baidu.searchbox.common.runtime;

import android.content.Context;

public final class AppRuntime {
    private static Context appContext;

    private AppRuntime() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
