/*
 * Checks PrivacyManager's static gate. It needs a store from configure before isAccepted or
 * setAccepted work. With a fresh PrivacyStoreImpl it starts unaccepted and keeps the choice in the
 * app's shared preferences.
 */
package com.baidu.aihome.app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerTest {

    @Test
    public void acceptanceNeedsConfigureDefaultsOffAndPersists() {
        // Configuring null returns the manager to its unconfigured state, so both calls must throw
        // a RuntimeException carrying "lib not configured".
        PrivacyManager.configure(null);
        assertEquals("lib not configured",
                assertThrows(RuntimeException.class, PrivacyManager::isAccepted).getMessage());
        assertEquals("lib not configured",
                assertThrows(RuntimeException.class, () -> PrivacyManager.setAccepted(true)).getMessage());

        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.configure(new PrivacyStoreImpl(app));
        assertFalse(PrivacyManager.isAccepted());
        PrivacyManager.setAccepted(true);
        assertTrue(PrivacyManager.isAccepted());
        // Reading the file directly shows that setAccepted wrote through to "pref_privacy_state"
        // in "prefs_privacy", not only to memory.
        assertTrue(app.getSharedPreferences("prefs_privacy", 0).getBoolean("pref_privacy_state", false));
    }
}
