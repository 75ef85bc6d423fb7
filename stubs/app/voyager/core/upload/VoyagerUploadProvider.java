// Stands in for the provider of the maker's voyager SDK upload service: a plain service object, made once.
package app.voyager.core.upload;

import app.service.LazyService;

public class VoyagerUploadProvider extends LazyService<Object> {
    @Override
    protected Object createService() {
        return new Object();
    }
}
