// Stands in for the maker's searchbox SDK cloud-config registrar that the app implements.
package com.baidu.searchbox.cloudconfig;

public interface CloudConfigRegistrar {
    void registerServices(CloudConfigRegistry registry);
}
