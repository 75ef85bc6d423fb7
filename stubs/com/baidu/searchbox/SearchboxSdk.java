// Stands in for the maker's searchbox SDK start calls; nothing to start here.
package com.baidu.searchbox;

public class SearchboxSdk {
    public static void a() {
    }

    public static void b() {
    }
}
