package com.baidu.aihome.pyramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import b.c.d.b.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PyramidConfigHolderTest {

    @Test
    public void startInitsTheRuntimeOnceConfigured() {
        PyramidConfigHolder.setConfig(null);
        assertEquals("pyramid lib not configured",
                assertThrows(RuntimeException.class, PyramidConfigHolder::start).getMessage());

        PyramidConfigHolder.setConfig(new AppPyramidBootstrap(RuntimeEnvironment.getApplication()));
        PyramidConfigHolder.start();
        assertEquals("YOUR_PRODUCT_TAG", a_2.b().getTag());
        assertEquals("YOUR_PRODUCT_NAME", a_2.b().getProductName());
        assertEquals("YOUR_SECRET", a_2.b().getSecret());
        assertEquals("YOUR_CLIENT_ID", a_2.b().getClientId());
    }
}
