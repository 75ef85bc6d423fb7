// Stands in for the maker's UBC statistics SDK start in the main process; nothing to start here.
package com.baidu.ubc;

public class e0 {
    public static void a() {
    }
}
