/*
 * Base for loggers that write log lines through LoggerManager and send statistics through a
 * UBCManager looked up via ServiceLocator. A subclass must call init before any event or flow
 * method. init stores the event and flow ids and fetches the manager and stats service into static
 * fields shared by every instance. In the main process it also requests cloud config and makes
 * sure a refresh alarm exists. The two logging entry points differ only in the flag they pass to
 * the subclass's resolveTag; both then route by level.
 */
package com.baidu.aihome.statistics;

import android.content.Context;

import com.baidu.aihome.framework.service.alarm.AlarmClient;
import com.baidu.aihome.statistics.model.EventParams;
import com.baidu.aihome.pyramid.PyramidConfigHolder;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UBCManager;
import com.baidu.ubc.e0;
import com.baidu.yalog.LoggerManager;

import app.service.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUbcLogger implements UbcLogger {

	/**
	 * Static, so the manager fetched by the most recent init serves every instance; event and flow
	 * calls made before any init find it null.
	 */
	private static UBCManager ubcManager;
	private static com.baidu.searchbox.stats.StatsService statsService;
	/**
	 * Event id sent with every typed event and flow event; only init sets it.
	 */
	private String ubcId;
	/**
	 * Id that beginFlow opens flows under; only init sets it.
	 */
	private String flowId;
	private final Context appContext;


	static {
		// A failed load is only printed, so class initialization still completes when the library
		// can't be loaded.
		try {
			System.loadLibrary("c++_shared");
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}


	public BaseUbcLogger(Context context) {
		// Keeping the application context means the logger holds no reference to a shorter-lived
		// context passed in.
		appContext = context.getApplicationContext();
	}

	/**
	 * logSecure asks with true and logPlain with false; the result becomes the first tag handed to
	 * the LoggerManager logger.
	 */
	protected abstract String resolveTag(boolean autoStrace);

	/**
	 * Levels 2 to 6 map to verbose, debug, info, warn and error, as Android's log priorities do;
	 * any other level is dropped without a log.
	 */
	private void logByLevel(int level, String tag, String tag2, String message) {
		switch (level) {
			case 2:
				logVerbose(tag, tag2, message);
				break;
			case 3:
				logDebug(tag, tag2, message);
				break;
			case 4:
				logInfo(tag, tag2, message);
				break;

			case 5:
				logWarn(tag, tag2, message);
				break;

			case 6:
				logError(tag, tag2, message);
				break;
		}
	}

	private void logDebug(String tag, String tag2, String message) {
		// The logger is looked up by tag2, the caller's tag, and the resolved tag goes first; the
		// other four level helpers follow the same pattern.
		LoggerManager.getLogger(tag2).d(tag, tag2, message);

	}

	private void logError(String tag, String tag2, String message) {
		LoggerManager.getLogger(tag2).e(tag, tag2, message);
	}

	private void logInfo(String tag, String tag2, String message) {
		LoggerManager.getLogger(tag2).i(tag, tag2, message);
	}

	private void logVerbose(String tag, String tag2, String message) {
		LoggerManager.getLogger(tag2).v(tag, tag2, message);
	}

	private void logWarn(String tag, String tag2, String message) {
		LoggerManager.getLogger(tag2).w(tag, tag2, message);
	}

	@Override
	public void logPlain(int level, String tag, String message) {
		String localTag = resolveTag(false);
		logByLevel(level, localTag, tag, message);
	}

	@Override
	public void addFlowEvent(UbcFlow flow, EventParams params, long when) {
		// toJson returns null when every field is empty, and that case is rejected here rather
		// than sent as an empty event.
		JSONObject object = EventParams.toJson(params);
		if (object == null) {
			throw new RuntimeException("flow value can't be null");
		}

		// Flow events carry the event id, not the flow id, and use the caller's timestamp as the
		// event date.
		ubcManager.flowAddEventWithDate(flow.getFlow(), ubcId, object.toString(), when);
	}

	@Override
	public void endFlow(UbcFlow flow) {
		ubcManager.flowEnd(flow.getFlow());
	}

	@Override
	public void recordTypedEvent(String type, String key, EventType valueType) {
		// type is the enum ordinal, so CLICK, SHOW and STATE are sent as 0, 1 and 2; reordering
		// EventType changes the values sent.
		JSONObject object = new JSONObject();
		try {
			object.put("source", type);
			object.put("value", key);
			object.put("type", valueType.ordinal());
		} catch (JSONException e) {
			// A failed put is only printed, and whatever the object holds is still sent.
			e.printStackTrace();
		}

		ubcManager.onEvent(ubcId, object);
	}

	@Override
	public void logSecure(int level, String tag, String message) {
		String localTag = resolveTag(true);
		logByLevel(level, localTag, tag, message);
	}

	@Override
	public UbcFlow beginFlow() {
		// The returned wrapper is what addFlowEvent and endFlow expect back.
		Flow flow = ubcManager.beginFlow(flowId);
		return new UbcFlow(flow);
	}

	@Override
	public void uploadData() {
		ubcManager.upload();   //立即上报主接口
		ubcManager.uploadFailedData();   //上报缓存的数据接口
	}

	/**
	 * Stores the ids before the services are looked up; a missing service aborts with a
	 * RuntimeException, so the ids stay set while the manager may not be.
	 */
	protected void init(String ubcId, String flowId) {
		this.ubcId = ubcId;
		this.flowId = flowId;

		ubcManager = ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
		if (ubcManager == null) {
			throw new RuntimeException("get ubc manager error");
		}

		statsService = ServiceLocator.getService(com.baidu.searchbox.stats.StatsService.SERVICE_REFERENCE);

		if (statsService == null) {
			throw new RuntimeException("get ubc manager error");
		}

		// Only the main process requests cloud config and checks the alarm, so other processes
		// calling init skip both.
		if (com.baidu.pyramid.runtime.multiprocess.ProcessInfo.isMainProcess()) {
			e0.a();
			initCloudConfig();

			//未设置时，设置一天后更新云控配置的闹钟
			if (!AlarmClient.hasAlarm("com.baidu.aihome.framework.ACTION_ALARM_EVENT_UPDATE_CLOUD_CONFIG")) {
				AlarmClient.setAlarm("com.baidu.aihome.framework.ACTION_ALARM_EVENT_UPDATE_CLOUD_CONFIG", System.currentTimeMillis() + 86400000L);
			}
		}
		// Runs in every process, after the main-process steps, with the app id from
		// PyramidConfigHolder.
		com.baidu.searchbox.stats.StatsSetup.getInstance().e(false, true, true, PyramidConfigHolder.getAppID());
	}

	/**
	 * 初始化云控
	 */
	public void initCloudConfig() {
		com.baidu.searchbox.cloudconfig.CloudConfigManager.getInstance().requestConfig("0");
	}
}
