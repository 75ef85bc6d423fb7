// Stands in for the maker's searchbox SDK cloud-config registry; plain.
package com.baidu.searchbox.g.d;

public class a_2 {
    public void a(String name, Object processor) {
    }
}
