// Stands in for the maker's searchbox SDK cloud-config registrar that the app implements.
package com.baidu.searchbox.g.g;

public interface a_2 {
    void a(com.baidu.searchbox.g.d.a_2 registry);
}
