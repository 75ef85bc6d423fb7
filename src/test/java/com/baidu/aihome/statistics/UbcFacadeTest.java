/*
 * Exercises UbcFacade against a UBCManager whose uploader collects each uploaded JSON batch into a
 * list. Events only appear after uploadData, so each test records first and uploads last. It
 * covers typed events, flows, the two log calls, and calls made with no logger set. Privacy
 * acceptance, the uploader and the logger are static state; setUp resets the first two, and the
 * last test clears the logger.
 */
package com.baidu.aihome.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Log;

import com.baidu.aihome.app.privacy.PrivacyManager;
import com.baidu.aihome.statistics.model.EventParams;
import com.baidu.ubc.UBCManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UbcFacadeTest {
    /**
     * JUnit makes a new instance for every test, so this list starts empty each time.
     */
    private final List<JSONObject> uploaded = new ArrayList<>();

    @Before
    public void setUp() {
        // The app's start configured privacy, the runtime and the logger.
        PrivacyManager.setAccepted(true);
        // Re-registering in each setUp points the uploader at the current instance's list.
        UBCManager.setUploader(uploaded::addAll);
    }

    @Test
    public void recordsTypedEventsOnlyWithPrivacyAccepted() throws Exception {
        UbcFacade.recordTypedEvent("home", "open", EventType.SHOW);
        // Turning privacy off between the two records shows the check applies when an event is
        // recorded, so only the SHOW event reaches the upload.
        PrivacyManager.setAccepted(false);
        UbcFacade.recordTypedEvent("home", "close", EventType.CLICK);
        UbcFacade.uploadData();

        assertEquals(1, uploaded.size());
        assertEquals(StatisticsLogger.UBC_ID, uploaded.get(0).getString("id"));
        JSONObject value = uploaded.get(0).getJSONObject("value");
        assertEquals("home", value.getString("source"));
        assertEquals("open", value.getString("value"));
        // The type is sent as the enum's ordinal, not its name.
        assertEquals(EventType.SHOW.ordinal(), value.getInt("type"));
    }

    @Test
    public void recordsFlowEvents() throws Exception {
        EventParams params = new EventParams();
        params.setSource("page");
        params.setType("1");
        params.setValue("shown");
        UbcFlow flow = UbcFacade.beginFlow();
        UbcFacade.addFlowEvent(flow, params, 1234L);
        // An EventParams with no value is rejected. The single event in the upload below shows the
        // rejected one did not join the flow.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> UbcFacade.addFlowEvent(flow, new EventParams(), 1L));
        assertEquals("flow value can't be null", e.getMessage());
        UbcFacade.endFlow(flow);
        UbcFacade.uploadData();

        assertEquals(1, uploaded.size());
        assertEquals(StatisticsLogger.FLOW_ID, uploaded.get(0).getString("id"));
        assertEquals(1, uploaded.get(0).getJSONArray("events").length());
        JSONObject event = uploaded.get(0).getJSONArray("events").getJSONObject(0);
        assertEquals(StatisticsLogger.UBC_ID, event.getString("id"));
        assertEquals(1234L, event.getLong("time"));
        // The event's value is stored as a JSON string inside the event, so it is parsed a second
        // time.
        JSONObject value = new JSONObject(event.getString("value"));
        assertEquals("page", value.getString("source"));
        assertEquals("1", value.getString("type"));
        assertEquals("shown", value.getString("value"));
    }

    @Test
    public void logsAtLevelsTwoToSix() {
        // Levels 1 to 7 are tried but only 2 to 6 produce output: five of each kind, ten entries
        // in all. These match android.util.Log's constants VERBOSE (2) through ERROR (6).
        for (int level = 1; level <= 7; level++) {
            UbcFacade.logPlain(level, "net", "plain " + level);
            UbcFacade.logSecure(level, "net", "secure " + level);
        }

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("net");
        int[] types = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        assertEquals(10, logs.size());
        for (int i = 0; i < types.length; i++) {
            // Plain and secure entries alternate, so entry 2*i is the plain one for level i+2. For
            // example, i = 0 gives level 2, VERBOSE, "rt_log net: plain 2".
            assertEquals(types[i], logs.get(2 * i).type);
            assertEquals("rt_log net: plain " + (i + 2), logs.get(2 * i).msg);
            assertEquals(types[i], logs.get(2 * i + 1).type);
            assertEquals("rt_auto_log net: secure " + (i + 2), logs.get(2 * i + 1).msg);
        }
    }

    @Test
    public void callsBeforeSetLoggerThrowButSchedulingRuns() {
        // With no logger set, the two scheduling calls below still run without throwing. Every
        // call in the list fails with the same message.
        UbcFacade.setLogger(null);
        UbcFacade.scheduleTask("task");
        UbcFacade.initSearchboxSdk();

        List<ThrowingRunnable> calls = Arrays.asList(
                () -> UbcFacade.recordTypedEvent("home", "open", EventType.CLICK),
                UbcFacade::beginFlow,
                () -> UbcFacade.addFlowEvent(null, new EventParams(), 0L),
                () -> UbcFacade.endFlow(null),
                () -> UbcFacade.logPlain(3, "net", "m"),
                () -> UbcFacade.logSecure(3, "net", "m"),
                UbcFacade::flush,
                UbcFacade::uploadData);
        for (ThrowingRunnable call : calls) {
            assertEquals("ubc lib not configured", assertThrows(RuntimeException.class, call).getMessage());
        }
    }
}
