// Stands in for the maker's searchbox SDK cloud-config registry; plain.
package com.baidu.searchbox.cloudconfig;

public class CloudConfigRegistry {
    public void register(String name, Object service) {
    }
}
