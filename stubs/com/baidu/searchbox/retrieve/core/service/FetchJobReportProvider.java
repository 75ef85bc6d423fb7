// Stands in for the provider of the maker's log-retrieve SDK service for fetch-job reports: a plain service object, made once.
package com.baidu.searchbox.retrieve.core.service;

import app.service.LazyService;

public class FetchJobReportProvider extends LazyService<Object> {
    @Override
    protected Object createService() {
        return new Object();
    }
}
