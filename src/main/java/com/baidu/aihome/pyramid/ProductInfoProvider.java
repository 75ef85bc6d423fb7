package com.baidu.aihome.pyramid;

import b.c.d.b.c_2;

/**
 * Product name is read from PyramidConfigHolder on each call, so it throws until a config is set.
 */
public class ProductInfoProvider implements c_2 {
    @Override
    public String b() {
        return PyramidConfigHolder.getProductName();
    }
}
