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

import com.baidu.aihome.app.privacy.PrivacyManager;
import com.baidu.aihome.app.privacy.PrivacyStoreImpl;
import com.baidu.aihome.plugin.netagent.NetAgentPlugin;
import com.baidu.aihome.support.EventReporter;
import com.baidu.aihome.support.IntentFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    private NavigatorPlugin navigator;
    private FlutterEngine engine;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrivacyManager.configure(new PrivacyStoreImpl(app));
        navigator = new NavigatorPlugin(app);
        IntentFacade.setListener(navigator);
        IntentFacade.onReady();
        engine = FlutterEngineCache.getInstance().get("AIHomeFlutterEngine");
        dart = engine.getDartExecutor().getBinaryMessenger();
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void agreementAcceptsPrivacy() {
        assertFalse(PrivacyManager.isAccepted());
        assertNull(dart.deliver("aihome/agreement", "agreePrivacy", null));
        assertTrue(PrivacyManager.isAccepted());
        assertSame(BinaryMessenger.NOT_IMPLEMENTED, dart.deliver("aihome/agreement", "refuse", null));
    }

    @Test
    public void storageKeepsEachTypeAndRemoves() {
        Object[][] cases = {{"String", "v"}, {"Int", 7}, {"Long", 1L << 40}, {"Double", 1.5}, {"Bool", true}};
        for (Object[] c : cases) {
            Object set = dart.deliver("aihome/storage", "setValue",
                    args("valuetype", c[0], "domain", "d", "key", "k" + c[0], "value", c[1]));
            assertEquals(true, set);
        }
        for (Object[] c : cases) {
            Object got = dart.deliver("aihome/storage", "getValue", args("valuetype", c[0], "domain", "d", "key", "k" + c[0]));
            assertEquals(c[0].equals("Double") ? 1.5f : c[1], got);
        }
        assertEquals(true, dart.deliver("aihome/storage", "removeKey", args("domain", "d", "key", "kString")));
        assertNull(dart.deliver("aihome/storage", "getValue", args("valuetype", "String", "domain", "d", "key", "kString")));
        assertEquals(true, dart.deliver("aihome/storage", "clearDomain", args("domain", "d")));
        assertEquals(0, dart.deliver("aihome/storage", "getValue", args("valuetype", "Int", "domain", "d", "key", "kInt")));
        // a missing argument or an unknown type
        assertEquals(false, dart.deliver("aihome/storage", "setValue", args("valuetype", "String", "domain", "d", "key", "k")));
        assertEquals(false, dart.deliver("aihome/storage", "setValue",
                args("valuetype", "Date", "domain", "d", "key", "k", "value", "x")));
        assertNull(dart.deliver("aihome/storage", "getValue", args("valuetype", "Date", "domain", "d", "key", "k")));
        assertEquals(false, dart.deliver("aihome/storage", "removeKey", args("domain", "d")));
        assertEquals(false, dart.deliver("aihome/storage", "clearDomain", args()));
    }

    @Test
    public void deviceInfoAnswers() {
        assertEquals(Build.MANUFACTURER, dart.deliver("aihome/device_info", "getDeviceManufacturer", null));
        assertEquals(Build.MODEL, dart.deliver("aihome/device_info", "getDeviceModel", null));
        // TODO getCuid with the app's pyramid config
    }

    @Test
    public void netAgentReachesListenerAndPushesToDart() throws Exception {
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
                int r = super.dispatchText(message);
                threads.add(Thread.currentThread().getName() + ":" + message);
                dispatched.add(r);
                events.countDown();
                return r;
            }
        });
        assertEquals(Boolean.TRUE, dart.deliver("aihome/netagent", "checkNative", null));
        dart.deliver("aihome/netagent", "onConnected", true);
        dart.deliver("aihome/netagent", "onWebSocketMsgReceive", "aihome://home?tab=2");
        dart.deliver("aihome/netagent", "onWebSocketMsgReceive", "");
        assertTrue(events.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("AHNetAgentThread:true", "AHNetAgentThread:aihome://home?tab=2", "AHNetAgentThread:"), threads);
        assertEquals(List.of(0, -1), dispatched);
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> pushed = dart.sent("aihome/push");
        assertEquals(1, pushed.size());
        assertEquals("pushUri", pushed.get(0).method);
        assertEquals("aihome://home?tab=2", pushed.get(0).arguments);
    }

    @Test
    public void navigatorReportsRoutesAndStartsDartOnce() {
        List<String> received = new ArrayList<>();
        EventReporter.setReceiver((code, payload) -> received.add(code + " " + payload));
        assertSame(BinaryMessenger.NO_REPLY, dart.deliver("aihome/navigator", "pushRoute", args("route_name", "/settings")));
        assertEquals(List.of("13001 /settings"), received);
        assertSame(BinaryMessenger.NOT_IMPLEMENTED, dart.deliver("aihome/navigator", "popRoute", null));

        IntentFacade.setReferrer("/early");
        assertTrue(dart.sent("flutter/navigation").isEmpty());
        IntentFacade.onClose();
        IntentFacade.onClose();
        assertTrue(engine.getDartExecutor().isExecutingDart());
        IntentFacade.setReferrer("/");
        IntentFacade.setReferrer("/detail");
        List<MethodCall> routes = dart.sent("flutter/navigation");
        assertEquals(1, routes.size());
        assertEquals("/detail", routes.get(0).arguments);
    }
}
