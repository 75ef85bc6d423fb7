// Stands in for the maker's searchbox SDK runtime setup: hands the application to a_2.
package com.baidu.searchbox.i.a;

import android.app.Application;

public class b_2 {
    public static void a(Application application) {
        a_2.context = application;
    }
}
