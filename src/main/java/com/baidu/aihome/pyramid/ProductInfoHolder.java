/*
 * Lazily creates one shared ProductInfoProvider; the synchronized getter builds it at most once.
 */
package com.baidu.aihome.pyramid;

public class ProductInfoHolder {

    private static volatile ProductInfoProvider instance;

    public static synchronized ProductInfoProvider getInstance() {
        if (instance == null) {
            instance = new ProductInfoProvider();
        }
        return instance;
    }
}
