/*
 * Server side of the alarm Binder: keeps alarm keys and trigger times in a static map shared by
 * every instance, and writes them through PrefsClient under the group "f_sp_a". Construction hands
 * restoreAlarms to TaskRunner, which reloads the map from that preferences file and schedules a
 * repeating system alarm aimed at AlarmIntentService. performAction decodes AlarmClient's command
 * codes. The expiry command passes due alarms, earliest first, to onAlarmExpired, which does
 * nothing here and can be overridden by subclasses.
 */
package com.baidu.aihome.framework.service.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import com.baidu.aihome.support.TaskRunner;
import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.aihome.framework.service.prefs.PrefsClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AlarmServiceImpl extends AlarmService.AlarmServiceStub {
    private static final HashMap<String, Long> alarmTimestamps = new HashMap<String, Long>();

    public AlarmServiceImpl() {
        TaskRunner.runWithPriority(6, new Runnable() {
            @Override
            public void run() {
                restoreAlarms();
            }
        });
    }

    private void removeAlarm(String cmd) {
        synchronized (alarmTimestamps) {
            alarmTimestamps.remove(cmd);
            PrefsClient.removePref("f_sp_a", cmd);
        }
    }

    private boolean hasAlarmEntry(String cmd) {
        synchronized (alarmTimestamps) {
            // The map is checked first, then the stored value; a stored value of zero or below, or
            // the -1 default for a missing key, counts as no alarm.
            if (alarmTimestamps.get(cmd) != null) {
                return true;
            }
            long trigger = PrefsClient.getLong("f_sp_a", cmd, -1L);
            if (trigger > 0L) {
                return true;
            }
        }
        return false;
    }

    // Reports every alarm whose trigger time has passed, oldest first.
    private void removeExpiredEntries() {
        HashMap<String, Long> map = null;
        synchronized (alarmTimestamps) {
            // Works on a copy so the lock is not held while onAlarmExpired runs.
            map = new HashMap<>(alarmTimestamps);
        }

        ArrayList<Pair<String, Long>> expired = new ArrayList<Pair<String, Long>>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            long trigger = entry.getValue();
            if (trigger <= now) {
                expired.add(new Pair<String, Long>(entry.getKey(), trigger));
            }
        }
        Collections.sort(expired, new Comparator<Pair<String, Long>>() {
            @Override
            public int compare(Pair<String, Long> p1, Pair<String, Long> p2) {
                long t1 = p1.second;
                long t2 = p2.second;
                // The difference is compared in whole seconds: triggers at 5000 and 2500 ms give
                // 2, so the later one sorts after. Triggers less than a second apart give 0 and
                // keep their HashMap iteration order, since the sort is stable.
                return (int) ((t1 - t2) / 1000);
            }
        });

        for (Pair<String, Long> pair : expired) {
            onAlarmExpired(pair.first);
        }
    }

    private void saveAlarm(String cmd, long time) {
        synchronized (alarmTimestamps) {
            alarmTimestamps.put(cmd, time);
            PrefsClient.putLong("f_sp_a", cmd, time);
        }
    }

    @Override
    public boolean performAction(int cmd, String action, long time) {
        switch(cmd) {
            case 1:
                saveAlarm(action, time);
                return true;
            case 2:
                removeAlarm(action);
                return true;
            case 3:
                return hasAlarmEntry(action);
            // For code 4 the key is ignored; any unknown code returns false.
            case 4:
                removeExpiredEntries();
                return true;
            default:
                break;
        }
        return false;
    }

    protected void onAlarmExpired(String cmd) {
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    void restoreAlarms() {
        Context context = ServiceManager.getContext();
        Map<String, ?> all = context.getSharedPreferences("f_sp_a", Context.MODE_PRIVATE)
                .getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            try {
                String cmd = entry.getKey();
                // Values are parsed from their string form, so an entry that is not a whole number
                // is skipped by the catch.
                long time = Long.parseLong(String.valueOf(entry.getValue()));
                synchronized (alarmTimestamps) {
                    alarmTimestamps.put(cmd, time);
                }
            } catch (Exception ex) {
            }
        }
        try {
            Intent intent = new Intent(context, AlarmIntentService.class);
            intent.setAction("com.baidu.aihome.framework.ACTION_ALARM_EVENT");

            PendingIntent pending;
            // FLAG_IMMUTABLE exists only from API 23, so older devices get the mutable variant.
            if (Build.VERSION.SDK_INT >= 23) {
                pending = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pending = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Cancelling the matching PendingIntent first leaves a single schedule however often
            // this runs. The repeat starts 5 s from now and recurs every 900000 ms (15 minutes) on
            // the RTC clock, which does not wake the device.
            manager.cancel(pending);
            manager.setRepeating(AlarmManager.RTC,
                    5000L + System.currentTimeMillis(), 900000L, pending);
        } catch (Exception ex) {
        }
    }
}
