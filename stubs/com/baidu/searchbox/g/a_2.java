// Stands in for the maker's searchbox SDK cloud-config manager: on its first request it has the
// app's registrar (ServiceRegistrarHolder) register its processors; no server is asked, and each
// request is logged under the tag "CloudConfig".
package com.baidu.searchbox.g;

import android.util.Log;

import com.baidu.aihome.statistics.ServiceRegistrarHolder;

public class a_2 {
    private static final a_2 instance = new a_2();
    private com.baidu.searchbox.g.d.a_2 registry;

    public static a_2 b() {
        return instance;
    }

    public synchronized void h(String type) {
        Log.i("CloudConfig", "request " + type);
        if (registry == null) {
            registry = new com.baidu.searchbox.g.d.a_2();
            ServiceRegistrarHolder.getInstance().a(registry);
        }
    }
}
