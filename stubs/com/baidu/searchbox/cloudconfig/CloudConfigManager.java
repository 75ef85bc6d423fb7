// Stands in for the maker's searchbox SDK cloud-config manager: on its first request it has the
// app's registrar (ServiceRegistrarHolder) register its services; no server is asked, and each
// request is logged under the tag "CloudConfig".
package com.baidu.searchbox.cloudconfig;

import android.util.Log;

import com.baidu.aihome.statistics.ServiceRegistrarHolder;

public class CloudConfigManager {
    private static final CloudConfigManager instance = new CloudConfigManager();
    private CloudConfigRegistry registry;

    public static CloudConfigManager getInstance() {
        return instance;
    }

    public synchronized void requestConfig(String type) {
        Log.i("CloudConfig", "request " + type);
        if (registry == null) {
            registry = new CloudConfigRegistry();
            ServiceRegistrarHolder.getInstance().registerServices(registry);
        }
    }
}
