/*
 * Operations UbcFacade forwards: leveled logging in plain and secure forms, flow start, events and
 * end, typed events, flushing and upload.
 */
package com.baidu.aihome.statistics;

import com.baidu.aihome.statistics.model.EventParams;

public interface UbcLogger {
	void logPlain(int priority, String tag, String message);

	void addFlowEvent(UbcFlow flow, EventParams params, long when);

	void endFlow(UbcFlow flow);

	void recordTypedEvent(String type, String key, EventType valueType);

	void logSecure(int priority, String tag, String message);

	void flush();

	UbcFlow beginFlow();

	void uploadData();
}
