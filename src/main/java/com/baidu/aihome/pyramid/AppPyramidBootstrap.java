/*
 * Supplies the app id, product name, client id and secret that PyramidBootstrap reads from its
 * subclass, each as a fixed string.
 */
package com.baidu.aihome.pyramid;

import android.app.Application;

/**
 * The app's values for the pyramid runtime.
 */
public class AppPyramidBootstrap extends PyramidBootstrap {

    public AppPyramidBootstrap(Application application) {
        super(application);
    }

    @Override
    public String getAppID() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getProductName() {
        return "YOUR_PRODUCT_NAME";
    }

    @Override
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String getSecret() {
        return "YOUR_SECRET";
    }

    /**
     * Starting passes the fixed product tag to the inherited init.
     */
    @Override
    public void start() {
        init("YOUR_PRODUCT_TAG");
    }
}
