// Stands in for the maker's searchbox SDK runtime context: the application set by b_2.a.
package com.baidu.searchbox.i.a;

import android.content.Context;

public class a_2 {
    static Context context;

    public static Context a() {
        return context;
    }
}
