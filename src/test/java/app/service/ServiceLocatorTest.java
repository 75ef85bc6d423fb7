/*
 * Checks that ServiceLocator answers each default key with a non-null service that is created once
 * and reused, and answers null for a key it does not know.
 */
package app.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.ubc.UBCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void answersEachDefaultOnceMadeAndNullForUnknownKeys() {
        String[][] defaults = {{"FetchJob", "report"}, {"retrieve", "upload"}, {"ubc", "UBC"},
                {"voyager", "upload"}, {"yaLog", "yaLogConfig"}};
        // Each key is looked up twice with fresh ServiceKey instances, so the identity check also
        // shows that lookup matches keys by their two strings, not by object identity.
        for (String[] key : defaults) {
            Object service = ServiceLocator.getService(new ServiceKey(key[0], key[1]));
            assertNotNull(service);
            assertSame(service, ServiceLocator.getService(new ServiceKey(key[0], key[1])));
        }
        assertTrue(ServiceLocator.getService(new ServiceKey("ubc", "UBC")) instanceof UBCManager);
        // The same first part with an unregistered second part still misses, so both strings take
        // part in the match.
        assertNull(ServiceLocator.getService(new ServiceKey("ubc", "unknown")));
    }
}
