/*
 * Bridges Flutter statistics reports to UbcFacade over the "aihome/statistics" channel. A "report"
 * call carries report type rt, data type dt, key dk and value dv. reportEvent checks these, maps
 * dt to an EventType, and then either records a typed event or drives a flow. The plugin keeps at
 * most one open flow: "rt_fs" starts one, "rt_fa" adds to it and "rt_fe" adds a last event and
 * closes it. Dart receives 0 on success and -1 for rejected input.
 */
package com.baidu.aihome.statistics;

import android.text.TextUtils;

import com.baidu.aihome.statistics.model.EventParams;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class StatisticsPlugin implements FlutterPlugin, MethodCallHandler {

	private MethodChannel channel;
	/**
	 * The flow opened by the last rt_fs and not yet ended; null before the first rt_fs and after
	 * each rt_fe.
	 */
	private UbcFlow currentFlow;

	private int reportEvent(String reportType, String dataType, String dataKey, String dataValue) {
		if (TextUtils.isEmpty(reportType)
				|| TextUtils.isEmpty(dataType)
				|| TextUtils.isEmpty(dataKey)
				|| TextUtils.isEmpty(dataValue)) {
			// A missing or empty argument rejects the report before anything is recorded.
			return -1;
		}

		EventType type;
		// Only "0", "1" and "2" are accepted; for example dt "3" returns -1, even for a typed
		// event.
		switch (dataType) {
			case "0":
				type = EventType.CLICK;
				break;
			case "1":
				type = EventType.SHOW;
				break;
			case "2":
				type = EventType.STATE;
				break;
			default:
				return -1;
		}

		// Typed events get the parsed EventType, while flow events below keep dt as a string in
		// EventParams.
		if ("rt_ev".equals(reportType)) {
			UbcFacade.recordTypedEvent(dataKey, dataValue, type);
		} else {
			EventParams params = new EventParams();
			params.setType(dataType);
			params.setSource(dataKey);
			params.setValue(dataValue);
			// One timestamp, taken before dispatch, serves as the event date.
			long now = System.currentTimeMillis();

			// "rt_fa" and "rt_fe" need an "rt_fs" to have come first; without one they are
			// rejected, as an unknown type is.
			if (currentFlow == null && !"rt_fs".equals(reportType)) {
				return -1;
			}
			switch (reportType) {
				case "rt_fs":
					// An unfinished flow is closed before the new one opens rather than being left
					// open.
					if (currentFlow != null) {
						UbcFacade.endFlow(currentFlow);
					}
					currentFlow = UbcFacade.beginFlow();
					UbcFacade.addFlowEvent(currentFlow, params, now);
					break;

				case "rt_fa":
					UbcFacade.addFlowEvent(currentFlow, params, now);
					break;

				case "rt_fe":
					UbcFacade.addFlowEvent(currentFlow, params, now);
					UbcFacade.endFlow(currentFlow);
					// After this, rt_fa and rt_fe are rejected until the next rt_fs.
					currentFlow = null;
					break;

				default:
					return -1;
			}
		}
		return 0;
	}

	@Override
	public void onAttachedToEngine(FlutterPluginBinding binding) {
		channel = new MethodChannel(binding.getBinaryMessenger(), "aihome/statistics");
		channel.setMethodCallHandler(this);
	}

	@Override
	public void onMethodCall(MethodCall call, Result result) {
		switch (call.method) {
			case "report":
				// The casts mean a non-string argument from Dart throws ClassCastException here
				// instead of returning -1.
				String reportType = (String) call.argument("rt");
				String dataType = (String) call.argument("dt");
				String datakey = (String) call.argument("dk");
				String dataValue = (String) call.argument("dv");
				result.success(reportEvent(reportType, dataType, datakey, dataValue));
				break;

			default:
				result.notImplemented();
				break;
		}
	}

	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		// currentFlow is not touched, so a flow still open at detach stays open.
		channel.setMethodCallHandler(null);
		channel = null;
	}
}
