/*
 * Checks that PyramidConfigHolder.start refuses to run without a config. Once an
 * AppPyramidBootstrap for the application is set, start initialises ProductSetup, whose tag,
 * product name, secret and client id then read back the bootstrap's values.
 */
package com.baidu.aihome.pyramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.baidu.pyramid.runtime.app.ProductSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PyramidConfigHolderTest {

    @Test
    public void startInitsTheRuntimeOnceConfigured() {
        // Clearing first makes the failure check independent of whatever config the app's start
        // set.
        PyramidConfigHolder.setConfig(null);
        assertEquals("pyramid lib not configured",
                assertThrows(RuntimeException.class, PyramidConfigHolder::start).getMessage());

        PyramidConfigHolder.setConfig(new AppPyramidBootstrap(RuntimeEnvironment.getApplication()));
        PyramidConfigHolder.start();
        assertEquals("YOUR_PRODUCT_TAG", ProductSetup.getInstance().getTag());
        assertEquals("YOUR_PRODUCT_NAME", ProductSetup.getInstance().getProductName());
        assertEquals("YOUR_SECRET", ProductSetup.getInstance().getSecret());
        assertEquals("YOUR_CLIENT_ID", ProductSetup.getInstance().getClientId());
    }
}
