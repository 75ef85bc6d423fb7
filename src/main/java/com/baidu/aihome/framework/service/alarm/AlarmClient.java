/*
 * Sends alarm commands to the AlarmService published for the main process, reusing one cached
 * proxy. Each public method maps to a command code that AlarmServiceImpl.performAction switches
 * on: 1 sets, 2 cancels, 3 queries and 4 handles expired alarms.
 */
package com.baidu.aihome.framework.service.alarm;

import com.baidu.aihome.framework.service.ServiceManager;

public class AlarmClient {
    private static AlarmService alarmService;

    public static void cancelAlarm(String alarmId) {
        dispatchAlarmAction(2, alarmId, 0L);
    }

    public static boolean hasAlarm(String alarmId) {
        return dispatchAlarmAction(3, alarmId, 0L);
    }

    // Reuses the cached service while its binder is alive, otherwise looks it up again.
    private static AlarmService ensureConnected(AlarmService service) {
        if (service == null || service.asBinder() == null
                || !service.asBinder().isBinderAlive()) {
            service = AlarmService.AlarmServiceStub.asInterface(ServiceManager.getService(ServiceManager.FLAG_PROCESS_TYPE_MAIN, "AlarmService"));
            alarmService = service;
        }
        return service;
    }

    public static void removeExpiredAlarms(String alarmId) {
        dispatchAlarmAction(4, alarmId, 0L);
    }

    private static boolean dispatchAlarmAction(int cmd, String alarmId, long trigger) {
        // Any failure reads as false, whether the service is unreachable or the remote call
        // throws, so hasAlarm cannot tell a missing alarm from a failed call.
        AlarmService service = ensureConnected(alarmService);
        if (service != null) {
            try {
                return service.performAction(cmd, alarmId, trigger);
            } catch (Exception ex) {
            }
        }
        return false;
    }

    public static void setAlarm(String alarmId, long trigger) {
        dispatchAlarmAction(1, alarmId, trigger);
    }
}
