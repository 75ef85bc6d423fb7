/*
 * Holds the optional string fields of a flow event and turns them into JSON for the manager,
 * leaving out each null or empty field.
 */
package com.baidu.aihome.statistics.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventParams {
	private String from;
	private String page;
	private String source;
	private String type;
	private String value;

	public static JSONObject toJson(EventParams params) {
		JSONObject object = new JSONObject();
		try {

			if (!TextUtils.isEmpty(params.from)) {
				object.put("from", params.from);
			}

			if (!TextUtils.isEmpty(params.page)) {
				object.put("page", params.page);
			}

			if (!TextUtils.isEmpty(params.source)) {
				object.put("source", params.source);
			}

			if (!TextUtils.isEmpty(params.type)) {
				object.put("type", params.type);
			}

			if (!TextUtils.isEmpty(params.value)) {
				object.put("value", params.value);
			}

		} catch (JSONException e) {
			//ignore
		}

		// An object with nothing set, or with only empty strings, yields null; callers must handle
		// that, as addFlowEvent does by throwing.
		if (object.length() == 0) {
			return null;
		}

		return object;
	}


	public void setSource(String source) {
		this.source = source;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
