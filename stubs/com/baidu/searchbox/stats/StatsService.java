// Stands in for the maker's searchbox SDK statistics service: a plain service, registered with
// the service lookup when first named.
package com.baidu.searchbox.stats;

import app.service.LazyService;
import app.service.ServiceKey;
import app.service.ServiceRegistry;

public class StatsService {
    public static final ServiceKey SERVICE_REFERENCE = new ServiceKey("stats", "service");

    static {
        ServiceRegistry.register(SERVICE_REFERENCE, new LazyService<StatsService>() {
            @Override
            protected StatsService createService() {
                return new StatsService();
            }
        });
    }
}
