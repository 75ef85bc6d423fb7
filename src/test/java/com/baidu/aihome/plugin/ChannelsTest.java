/*
 * Drives each method channel of the cached "AIHomeFlutterEngine" as Dart would, delivering method
 * calls on its messenger and checking the replies and side effects. The channels cover privacy
 * acceptance, typed storage, statistics upload, log output, device info, the net agent's listener
 * and push, and navigation. setUp expects the app's start to have put the engine in
 * FlutterEngineCache already. The tests share that engine and the static managers behind it.
 */
package com.baidu.aihome.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.baidu.aihome.app.privacy.PrivacyManager;
import com.baidu.aihome.plugin.netagent.NetAgentPlugin;
import com.baidu.aihome.statistics.StatisticsLogger;
import com.baidu.aihome.statistics.UbcFacade;
import com.baidu.aihome.support.IntentFacade;

import com.baidu.ubc.UBCManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

/** Dart's calls on the channels of the engine that NavigatorPlugin.onReady builds. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private Application app;
    private FlutterEngine engine;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        // The app's start configured every part and built the engine.
        app = RuntimeEnvironment.getApplication();
        engine = FlutterEngineCache.getInstance().get("AIHomeFlutterEngine");
        dart = engine.getDartExecutor().getBinaryMessenger();
    }

    /**
     * Turns alternating key and value arguments into a map. An odd count fails on the missing
     * value, and a non-string key fails the cast.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void agreementAcceptsPrivacy() {
        // Privacy starts unaccepted. agreePrivacy answers null and sets it, and an unknown method
        // answers NOT_IMPLEMENTED.
        assertFalse(PrivacyManager.isAccepted());
        assertNull(dart.deliver("aihome/agreement", "agreePrivacy", null));
        assertTrue(PrivacyManager.isAccepted());
        assertSame(BinaryMessenger.NOT_IMPLEMENTED,
                dart.deliver("aihome/agreement", "refuse", null));
    }

    @Test
    public void storageKeepsEachTypeAndRemoves() {
        // One case per supported valuetype, each stored under its own key "k" plus the type name
        // in domain "d". 1L << 40 exceeds the int range, so a Long narrowed to int would not
        // compare equal.
        Object[][] cases = {{"String", "v"}, {"Int", 7}, {"Long", 1L << 40}, {"Double", 1.5}, {"Bool", true}};
        for (Object[] c : cases) {
            assertEquals(true, store("setValue", "valuetype", c[0], "domain", "d", "key", "k" + c[0], "value", c[1]));
        }
        for (Object[] c : cases) {
            // Double is kept as a float
            assertEquals(c[0].equals("Double") ? 1.5f : c[1],
                    store("getValue", "valuetype", c[0], "domain", "d", "key", "k" + c[0]));
        }
        // After removeKey a String get answers null; after clearDomain an Int get answers 0.
        assertEquals(true, store("removeKey", "domain", "d", "key", "kString"));
        assertNull(store("getValue", "valuetype", "String", "domain", "d", "key", "kString"));
        assertEquals(true, store("clearDomain", "domain", "d"));
        assertEquals(0, store("getValue", "valuetype", "Int", "domain", "d", "key", "kInt"));
        // a missing argument or an unknown type
        assertEquals(false, store("setValue", "valuetype", "String", "domain", "d", "key", "k"));
        assertEquals(false, store("setValue", "valuetype", "Date", "domain", "d", "key", "k", "value", "x"));
        // An unknown type answers false on set and null on get.
        assertNull(store("getValue", "valuetype", "Date", "domain", "d", "key", "k"));
        // removeKey without a key and clearDomain without a domain both answer false.
        assertEquals(false, store("removeKey", "domain", "d"));
        assertEquals(false, store("clearDomain"));
    }

    private Object store(String method, Object... pairs) {
        return dart.deliver("aihome/storage", method, args(pairs));
    }

    @Test
    public void statisticsRecordsEventsAndOneFlow() throws Exception {
        List<JSONObject> uploaded = new ArrayList<>();
        // The uploader collects every batch that UbcFacade.uploadData sends, so the test can read
        // back what was recorded.
        UBCManager.setUploader(uploaded::addAll);
        PrivacyManager.setAccepted(true);
        assertEquals(0, report("rt_ev", "1", "home", "open"));
        assertEquals(0, report("rt_fs", "0", "pay", "start"));
        assertEquals(0, report("rt_fa", "0", "pay", "card"));
        assertEquals(0, report("rt_fe", "2", "pay", "done"));
        // Valid reports answer 0. An empty dv, a dt of "7" and an unknown rt each answer -1 and
        // add nothing to the upload.
        assertEquals(-1, report("rt_ev", "1", "home", ""));
        assertEquals(-1, report("rt_ev", "7", "home", "open"));
        assertEquals(-1, report("rt_fx", "1", "home", "open"));
        UbcFacade.uploadData();

        // Two uploads arrive: first the single home event, then one record with FLOW_ID that holds
        // the three pay reports in order.
        assertEquals(2, uploaded.size());
        JSONObject event = uploaded.get(0).getJSONObject("value");
        assertEquals("home open 1",
                event.getString("source") + " " + event.getString("value") + " " + event.getInt("type"));
        assertEquals(StatisticsLogger.FLOW_ID, uploaded.get(1).getString("id"));
        JSONArray flow = uploaded.get(1).getJSONArray("events");
        assertEquals(3, flow.length());
        // Each flow event's value is JSON text of source, type and value, with the type kept as
        // the string "2".
        assertEquals("{\"source\":\"pay\",\"type\":\"2\",\"value\":\"done\"}", flow.getJSONObject(2).getString("value"));
    }

    private Object report(String rt, String dt, String dk, String dv) {
        return dart.deliver("aihome/statistics", "report", args("rt", rt, "dt", dt, "dk", dk, "dv", dv));
    }

    @Test
    public void logRetrieveLogsAtLevel() {
        ShadowLog.clear();
        assertEquals(true, dart.deliver("aihome/logretrieve", "report",
                args("rt", "rt_log", "data_tag", "net", "data_level", 6, "data_message", "m1")));
        assertEquals(true, dart.deliver("aihome/logretrieve", "report",
                args("rt", "rt_auto_log", "data_tag", "net", "data_level", 3, "data_message", "m2")));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("net");
        assertEquals(2, logs.size());
        // data_level is used as the Android log priority, so 6 is Log.ERROR and 3 is Log.DEBUG.
        // Each line is logged under data_tag, and its text is the rt value, the tag and the
        // message.
        assertEquals(Log.ERROR + " rt_log net: m1", logs.get(0).type + " " + logs.get(0).msg);
        assertEquals(Log.DEBUG + " rt_auto_log net: m2", logs.get(1).type + " " + logs.get(1).msg);
    }

    @Test
    public void deviceInfoAnswers() {
        // Manufacturer and model come straight from android.os.Build.
        assertEquals(Build.MANUFACTURER,
                dart.deliver("aihome/device_info", "getDeviceManufacturer", null));
        assertEquals(Build.MODEL, dart.deliver("aihome/device_info", "getDeviceModel", null));
        assertEquals("YOUR_APP_ID", dart.deliver("aihome/device_info", "getCuid", null));
    }

    @Test
    public void netAgentReachesListenerAndPushesToDart() throws Exception {
        // threads records the thread name with each event, and dispatched keeps dispatchText's
        // results. The latch counts the connection event and both messages.
        List<String> threads = new ArrayList<>();
        List<Integer> dispatched = new ArrayList<>();
        CountDownLatch events = new CountDownLatch(3);
        NetAgentPlugin.setListener(new DataStoreHandler(app) {
            @Override
            public void onConnection(boolean connected) {
                threads.add(Thread.currentThread().getName() + ":" + connected);
                events.countDown();
            }

            @Override
            public int dispatchText(String message) {
                // The real DataStoreHandler runs first, so the recorded result is the handler's
                // own.
                int r = super.dispatchText(message);
                threads.add(Thread.currentThread().getName() + ":" + message);
                dispatched.add(r);
                events.countDown();
                return r;
            }
        });
        // checkNative answers TRUE at once. The three calls after it are handled on the agent's
        // thread, so the test waits on the latch.
        assertEquals(Boolean.TRUE, dart.deliver("aihome/netagent", "checkNative", null));
        dart.deliver("aihome/netagent", "onConnected", true);
        dart.deliver("aihome/netagent", "onWebSocketMsgReceive", "aihome://home?tab=2");
        dart.deliver("aihome/netagent", "onWebSocketMsgReceive", "");
        assertTrue(events.await(5, TimeUnit.SECONDS));
        // All three events ran on "AHNetAgentThread", in the order Dart sent them.
        assertEquals(List.of("AHNetAgentThread:true", "AHNetAgentThread:aihome://home?tab=2", "AHNetAgentThread:"),
                threads);
        // The URI message dispatched with 0 and the empty message with -1.
        assertEquals(List.of(0, -1), dispatched);
        // After the looper is idled, only the URI has reached Dart, as a single pushUri call.
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> pushed = dart.sent("aihome/push");
        assertEquals(1, pushed.size());
        assertEquals("pushUri", pushed.get(0).method);
        assertEquals("aihome://home?tab=2", pushed.get(0).arguments);
    }

    @Test
    public void navigatorReportsRoutesAndStartsDartOnce() {
        // Reported under 13001 to the app's receiver, which pushes the route to Dart's navigator.
        assertNull(dart.deliver("aihome/navigator", "pushRoute", args("route_name", "/settings")));
        // The route reaches flutter/navigation as soon as pushRoute returns.
        assertEquals("/settings", dart.sent("flutter/navigation").get(0).arguments);
        // A pushRoute without arguments sends nothing, so the count stays at 1.
        dart.deliver("aihome/navigator", "pushRoute", null);
        assertEquals(1, dart.sent("flutter/navigation").size());
        assertSame(BinaryMessenger.NOT_IMPLEMENTED, dart.deliver("aihome/navigator", "popRoute", null));

        // A referrer set while Dart is already running is not sent as a route.
        IntentFacade.setReferrer("/early");
        assertEquals(1, dart.sent("flutter/navigation").size());
        // Calling onClose twice leaves the engine executing Dart.
        IntentFacade.onClose();
        IntentFacade.onClose();
        assertTrue(engine.getDartExecutor().isExecutingDart());
        // After the closes, "/" adds no route while "/detail" is sent, leaving two routes in all.
        IntentFacade.setReferrer("/");
        IntentFacade.setReferrer("/detail");
        List<MethodCall> routes = dart.sent("flutter/navigation");
        assertEquals(2, routes.size());
        assertEquals("/detail", routes.get(1).arguments);
    }
}
