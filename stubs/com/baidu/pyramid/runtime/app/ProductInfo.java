// Stands in for the maker's pyramid runtime product-info lookup that the app implements.
package com.baidu.pyramid.runtime.app;

public interface ProductInfo {
    String getProductName();
}
