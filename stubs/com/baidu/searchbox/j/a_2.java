// Stands in for the maker's searchbox SDK feature switches; plain.
package com.baidu.searchbox.j;

public class a_2 {
    public static void c(boolean a, boolean b, boolean c, boolean d) {
    }
}
