// Stands in for the maker's UBC statistics SDK provider of its manager, under "ubc"/"UBC".
package com.baidu.ubc;

import app.service.LazyService;

public class UBCServiceProvider extends LazyService<UBCManager> {
    @Override
    protected UBCManager createService() {
        return new UBCManager();
    }
}
