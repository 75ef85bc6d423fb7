// Stands in for the maker's searchbox SDK statistics service: a plain service, registered with
// the service lookup when first named.
package com.baidu.searchbox.s.e.d;

import app.service.LazyService;
import app.service.ServiceKey;
import app.service.ServiceRegistry;

public class d_2 {
    public static final ServiceKey a = new ServiceKey("stats", "service");

    static {
        ServiceRegistry.register(a, new LazyService<d_2>() {
            @Override
            protected d_2 createService() {
                return new d_2();
            }
        });
    }
}
