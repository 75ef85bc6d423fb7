/*
 * Checks the alarm client and service. AlarmClient keeps each named alarm's trigger time in the
 * "f_sp_a" preferences. A new AlarmServiceImpl restores saved alarms and schedules a repeating
 * wake-up to AlarmIntentService. Handling that intent drops alarms whose time has passed and
 * renews the cloud-config alarm.
 */
package com.baidu.aihome.framework.service.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.aihome.support.TaskRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlarmClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences stored = app.getSharedPreferences("f_sp_a", 0);

    /**
     * Running TaskRunner's tasks inline makes restore and scheduling finish before the test's next
     * line, so the assertions need no waiting.
     */
    @Before
    public void restoreOnThisThread() {
        TaskRunner.setExecutor(Runnable::run);
    }

    @Test
    public void setHasCancelKeptInPrefs() {
        long trigger = System.currentTimeMillis() + 60000;
        AlarmClient.setAlarm("x", trigger);
        assertTrue(AlarmClient.hasAlarm("x"));
        // The alarm name is the preference key and the trigger time its long value; cancelling
        // removes the key entirely.
        assertEquals(trigger, stored.getLong("x", -1));
        AlarmClient.cancelAlarm("x");
        assertFalse(AlarmClient.hasAlarm("x"));
        assertFalse(stored.contains("x"));
    }

    @Test
    public void newServiceRestoresAndSchedulesAndTheAppDropsExpiredAndRenewsCloudConfig() {
        long now = System.currentTimeMillis();
        String cloud = "com.baidu.aihome.framework.ACTION_ALARM_EVENT_UPDATE_CLOUD_CONFIG";
        // An alarm 20 seconds in the past is written straight to preferences before the service
        // exists, so only the service's restore can learn of it.
        stored.edit().putLong("restored", now - 20000).commit();
        new AlarmServiceImpl();
        AlarmClient.setAlarm("future", now + 60000);
        // The cloud-config alarm is set 5 seconds in the past, so handling the wake-up intent must
        // fire it.
        AlarmClient.setAlarm(cloud, now - 5000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm wakeUp = alarms.getNextScheduledAlarm();
        // The wake-up is expected to repeat every 900000 ms and to target AlarmIntentService by
        // class name.
        assertEquals(900000L, wakeUp.getIntervalMs());
        Intent intent = shadowOf(wakeUp.operation).getSavedIntent();
        assertEquals(AlarmIntentService.class.getName(), intent.getComponent().getClassName());
        // Clearing the log first means the CloudConfig count below comes only from this intent.
        ShadowLog.clear();
        // Runs the service's create and intent handling as Android would when the wake-up fires.
        Robolectric.buildIntentService(AlarmIntentService.class, intent).create().handleIntent();

        assertFalse(AlarmClient.hasAlarm("restored"));
        assertFalse(stored.contains("restored"));
        assertTrue(AlarmClient.hasAlarm("future"));
        assertEquals(1, ShadowLog.getLogsForTag("CloudConfig").size());
        // Firing the cloud-config alarm reschedules it rather than dropping it. Its stored time is
        // now at least 86400000 ms, one day, past the test's start, and exactly one CloudConfig
        // log line records the run.
        assertTrue(stored.getLong(cloud, -1) >= now + 86400000L);
        AlarmClient.cancelAlarm("future");
    }
}
