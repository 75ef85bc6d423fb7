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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences stored = app.getSharedPreferences("f_sp_a", 0);

    @Before
    public void restoreOnThisThread() {
        TaskRunner.setExecutor(Runnable::run);
    }

    @Test
    public void setHasCancelKeptInPrefs() {
        long trigger = System.currentTimeMillis() + 60000;
        AlarmClient.setAlarm("x", trigger);
        assertTrue(AlarmClient.hasAlarm("x"));
        assertEquals(trigger, stored.getLong("x", -1));
        AlarmClient.cancelAlarm("x");
        assertFalse(AlarmClient.hasAlarm("x"));
        assertFalse(stored.contains("x"));
    }

    @Test
    public void newServiceRestoresSchedulesAndReportsExpiredOldestFirst() {
        long now = System.currentTimeMillis();
        stored.edit().putLong("restored", now - 20000).commit();
        AlarmClient.setAlarm("newer", now - 5000);
        AlarmClient.setAlarm("future", now + 60000);

        final List<String> expired = new ArrayList<>();
        AlarmServiceImpl service = new AlarmServiceImpl() {
            @Override
            protected void onAlarmExpired(String cmd) {
                expired.add(cmd);
            }
        };
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm wakeUp = alarms.getNextScheduledAlarm();
        assertEquals(900000L, wakeUp.getIntervalMs());
        Intent intent = shadowOf(wakeUp.operation).getSavedIntent();
        assertEquals(AlarmIntentService.class.getName(), intent.getComponent().getClassName());
        assertEquals(AlarmIntentService.ACTION_ALARM_EVENT, intent.getAction());

        service.performAction(4, null, 0L);
        assertEquals(Arrays.asList("restored", "newer"), expired);
        for (String id : new String[] {"restored", "newer", "future"}) {
            AlarmClient.cancelAlarm(id);
        }
    }
}
