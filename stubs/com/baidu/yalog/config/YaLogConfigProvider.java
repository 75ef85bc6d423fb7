// Stands in for the provider of the maker's yalog SDK config service: a plain service object, made once.
package com.baidu.yalog.config;

import app.service.LazyService;

public class YaLogConfigProvider extends LazyService<Object> {
    @Override
    protected Object createService() {
        return new Object();
    }
}
