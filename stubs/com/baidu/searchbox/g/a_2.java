// Stands in for the maker's searchbox SDK cloud-config manager: on its first request it has the
// app's registrar (ServiceRegistrarHolder) register its processors; no server is asked.
package com.baidu.searchbox.g;

import com.baidu.aihome.statistics.ServiceRegistrarHolder;

public class a_2 {
    private static final a_2 instance = new a_2();
    private com.baidu.searchbox.g.d.a_2 registry;

    public static a_2 b() {
        return instance;
    }

    public synchronized void h(String type) {
        if (registry == null) {
            registry = new com.baidu.searchbox.g.d.a_2();
            ServiceRegistrarHolder.getInstance().a(registry);
        }
    }
}
