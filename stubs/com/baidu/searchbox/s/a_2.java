// Stands in for the maker's searchbox SDK statistics setup; plain.
package com.baidu.searchbox.s;

import android.app.Application;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void f(Application application) {
    }

    public void e(boolean a, boolean b, boolean c, String appId) {
    }
}
