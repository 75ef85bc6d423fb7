/*
 * Checks that CrashManager refuses to start without a config. Once it is given an
 * AppCrashReporter, start passes the reporter's app id on to LogSystem.
 */
package com.baidu.aihome.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.baidu.searchbox.logsystem.basic.LogSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {

    @Test
    public void startRunsTheReporterOnceConfigured() {
        // Clearing the config first makes the failure check independent of any config set earlier
        // in the process.
        CrashManager.setConfig(null);
        assertEquals("crash lib not configured",
                assertThrows(RuntimeException.class, CrashManager::start).getMessage());

        CrashManager.setConfig(new AppCrashReporter(RuntimeEnvironment.getApplication()));
        CrashManager.start();
        assertEquals("YOUR_CRASH_APP_ID", LogSystem.getAppId());
    }
}
