// Stands in for the maker's pyramid runtime product setup: reads the product name, secret and
// client id through the app's ProductInfoHolder and AppInfoHolder.
package com.baidu.pyramid.runtime.app;

import com.baidu.aihome.pyramid.AppInfoHolder;
import com.baidu.aihome.pyramid.ProductInfoHolder;

public class ProductSetup {
    private static final ProductSetup instance = new ProductSetup();
    private String tag;
    private String productName;
    private String secret;
    private String clientId;

    public static ProductSetup getInstance() {
        return instance;
    }

    public void init(String tag) {
        this.tag = tag;
        productName = ProductInfoHolder.getInstance().getProductName();
        secret = AppInfoHolder.getInstance().getSecret();
        clientId = AppInfoHolder.getInstance().getClientId();
    }

    public String getTag() {
        return tag;
    }

    public String getProductName() {
        return productName;
    }

    public String getSecret() {
        return secret;
    }

    public String getClientId() {
        return clientId;
    }
}
