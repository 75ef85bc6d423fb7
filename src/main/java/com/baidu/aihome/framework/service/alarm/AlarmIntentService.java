package com.baidu.aihome.framework.service.alarm;

import android.app.IntentService;
import android.content.Intent;

/**
 * Woken by the repeating alarm that AlarmServiceImpl schedules; has the alarm service act on the
 * alarms that have expired.
 */
public class AlarmIntentService extends IntentService {
    public static final String ACTION_ALARM_EVENT = "com.baidu.aihome.framework.ACTION_ALARM_EVENT";

    public AlarmIntentService() {
        super("AlarmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_ALARM_EVENT.equals(intent.getAction())) {
            AlarmClient.removeExpiredAlarms(null);
        }
    }
}
