// Stands in for the maker's UBC statistics SDK manager: keeps events and flows only while the
// app's switch (UbcSwitchHolder) says on, and hands the kept records to the uploader at upload().
package com.baidu.ubc;

import app.service.ServiceKey;

import com.baidu.aihome.statistics.UbcSwitchHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class UBCManager {
    public static final ServiceKey SERVICE_REFERENCE = new ServiceKey("ubc", "UBC");
    private static Consumer<List<JSONObject>> uploader;
    private final List<JSONObject> pending = new ArrayList<>();

    /**
     * Where upload() hands the records: {"id", "value", "time"} for an event, {"id", "events"}
     * for an ended flow.
     */
    public static void setUploader(Consumer<List<JSONObject>> uploader) {
        UBCManager.uploader = uploader;
    }

    private static boolean isOn() {
        return UbcSwitchHolder.getInstance().isEnabled();
    }

    private static JSONObject record(String id, Object value, long time) {
        try {
            return new JSONObject().put("id", id).put("value", value).put("time", time);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void onEvent(String id, JSONObject value) {
        if (isOn()) {
            pending.add(record(id, value, System.currentTimeMillis()));
        }
    }

    public Flow beginFlow(String id) {
        return new Flow(id, isOn());
    }

    public void flowAddEventWithDate(Flow flow, String id, String value, long when) {
        if (flow.open && isOn()) {
            flow.events.put(record(id, value, when));
        }
    }

    public synchronized void flowEnd(Flow flow) {
        if (flow.open && isOn()) {
            try {
                pending.add(new JSONObject().put("id", flow.id).put("events", flow.events));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        flow.open = false;
    }

    public synchronized void upload() {
        if (uploader != null && !pending.isEmpty()) {
            uploader.accept(new ArrayList<>(pending));
        }
        pending.clear();
    }

    public void uploadFailedData() {
    }
}
