// Stands in for the maker's searchbox SDK task scheduler; plain, nothing runs.
package com.baidu.searchbox.k.a;

import android.content.Context;

public class a_2 {
    public static void a(com.baidu.searchbox.k.a.b.a_2 request, Context context) {
    }
}
