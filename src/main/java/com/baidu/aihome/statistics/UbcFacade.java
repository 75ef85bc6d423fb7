/*
 * Static entry point that forwards to whichever UbcLogger setLogger installed. Every forwarding
 * method first checks that a logger is set and throws "ubc lib not configured" if not.
 * scheduleTask and initSearchboxSdk call the SDK directly, without that check. isEnabled reports
 * PrivacyManager's acceptance state, which UbcSwitch passes on.
 */
package com.baidu.aihome.statistics;

import com.baidu.aihome.app.privacy.PrivacyManager;
import com.baidu.aihome.framework.service.ServiceManager;
import com.baidu.aihome.statistics.model.EventParams;
import com.baidu.searchbox.task.TaskRequest;
import com.baidu.searchbox.task.TaskScheduler;

public class UbcFacade {

	/**
	 * Null until setLogger runs; setting it back to null makes every guarded call throw again.
	 */
	private static UbcLogger logger;

	public static void logSecure(int priority, String tag, String message) {
		ensureConfigured();
		logger.logSecure(priority, tag, message);
	}


	public static UbcFlow beginFlow() {
		ensureConfigured();

		return logger.beginFlow();
	}

	private static void ensureConfigured() {
		if (logger == null) {
			throw new RuntimeException("ubc lib not configured");
		}
	}


	public static void addFlowEvent(UbcFlow flow, EventParams params, long when) {
		ensureConfigured();
		logger.addFlowEvent(flow, params, when);
	}

	public static void endFlow(UbcFlow flow) {
		ensureConfigured();
		logger.endFlow(flow);
	} 

	public static void setLogger(UbcLogger logger) {
		UbcFacade.logger = logger;
	}

	public static void flush() {
		ensureConfigured();
		logger.flush();
	}

	protected static boolean isEnabled() {
		return PrivacyManager.isAccepted();
	}


	public static void logPlain(int priority, String tag, String message) {
		ensureConfigured();
		logger.logPlain(priority, tag, message);
	}

	//构建请求后连同应用上下文交给searchbox sdk处理
	public static void scheduleTask(String taskId) {
		TaskScheduler.schedule(new TaskRequest.Builder(taskId).build(), ServiceManager.getContext());
	}

	public static void recordTypedEvent(String type, String key, EventType valueType) {
		ensureConfigured();
		logger.recordTypedEvent(type, key, valueType);
	}

	public static void initSearchboxSdk() {
		com.baidu.searchbox.SearchboxSdk.b();
		com.baidu.searchbox.SearchboxSdk.a();
	}

	public static void uploadData() {
		ensureConfigured();
		logger.uploadData();
	}
}
