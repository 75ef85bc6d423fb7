/*
 * Gives the pyramid runtime its product name from PyramidConfigHolder, which throws when
 * unconfigured.
 */
package com.baidu.aihome.pyramid;

import com.baidu.pyramid.runtime.app.ProductInfo;

public class ProductInfoProvider implements ProductInfo {
    @Override
    public String getProductName() {
        return PyramidConfigHolder.getProductName();
    }
}
