package com.baidu.aihome.statistics;

import com.baidu.aihome.framework.service.alarm.AlarmServiceImpl;

/**
 * The app's alarm service: drops each expired alarm, and the daily cloud-config alarm that
 * BaseUbcLogger sets first refreshes the cloud config and is set again a day on.
 */
public class CloudConfigAlarmService extends AlarmServiceImpl {
	static final String ACTION_UPDATE_CLOUD_CONFIG = "com.baidu.aihome.framework.ACTION_ALARM_EVENT_UPDATE_CLOUD_CONFIG";

	@Override
	protected void onAlarmExpired(String cmd) {
		// Action 2 drops the expired alarm, whatever command it carries.
		performAction(2, cmd, 0L);
		if (ACTION_UPDATE_CLOUD_CONFIG.equals(cmd)) {
			LoggerHolder.getInstance().initCloudConfig();
			// 86400000 ms is 24 × 60 × 60 × 1000, one day from now. Action 1 sets the alarm again,
			// so the refresh repeats daily.
			performAction(1, cmd, System.currentTimeMillis() + 86400000L);
		}
	}
}
