package com.baidu.aihome.statistics;

import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.yalog.LoggerManager;

/**
 * The app's UBC logger, with its ubc and flow ids.
 */
public class StatisticsLogger extends BaseUbcLogger {
	public static final String UBC_ID = "YOUR_UBC_ID";
	public static final String FLOW_ID = "YOUR_UBC_FLOW_ID";

	public StatisticsLogger() {
		// The base logger gets the service context before init registers the ubc and flow ids.
		super(ServiceManager.getContext());
		init(UBC_ID, FLOW_ID);
	}

	/**
	 * Plain logs ("rt_log") and automatic logs ("rt_auto_log") are kept apart by this tag.
	 */
	@Override
	protected String resolveTag(boolean autoStrace) {
		return autoStrace ? "rt_auto_log" : "rt_log";
	}

	@Override
	public void flush() {
		// Goes straight to LoggerManager's static flush rather than through the base logger.
		LoggerManager.flush();
	}
}
