/*
 * Drives the feedback channel the way Dart would. Each test builds a launchFeedbackPage argument
 * map, delivers it on the "aihome/feedback" channel of the cached engine, and then checks three
 * things: the reply, the activity the application was asked to start, and the identity fields
 * UfoSDK keeps statically. The tests depend on the app's start having cached an engine under
 * "AIHomeFlutterEngine" and set a FeedbackLauncher handler. The second test clears that handler
 * near its end.
 */
package com.baidu.aihome.plugin.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.ufosdk.UfoSDK;
import com.baidu.ufosdk.ui.FeedbackInputActivity;
import com.baidu.ufosdk.ui.HelpCenterActivity;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dart's launchFeedbackPage on "aihome/feedback", on the engine and handler the app's start set. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPluginTest {
    private Application app;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // If no engine is cached under that name, the cache returns null and this line throws
        // before any test body runs.
        dart = FlutterEngineCache.getInstance().get("AIHomeFlutterEngine").getDartExecutor()
                .getBinaryMessenger();
    }

    /**
     * Null values go into the map as-is, so the handler receives an explicit null; the first test
     * relies on this to show that userId and userName are kept.
     */
    private Object launch(String page, String cuid, String userId, String userName) {
        Map<String, Object> args = new HashMap<>();
        args.put("page", page);
        args.put("cuid", cuid);
        args.put("userId", userId);
        args.put("userName", userName);
        return dart.deliver("aihome/feedback", "launchFeedbackPage", args);
    }

    @Test
    public void homeOpensTheHelpCenterAndEditTheFeedbackScreen() {
        assertEquals(true, launch("home", "cuid-1", "user-1", "Ann"));
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://ufosdk.baidu.com/ufosdk/helpCenter/YOUR_HELP_CENTER_ID",
                help.getStringExtra("help_center_url"));
        // The default of 0 means a missing extra fails this check instead of matching by chance.
        assertEquals(35379, help.getIntExtra("feedback_source", 0));
        // The whole flag set is compared, so any extra flag fails. NEW_TASK is what Android
        // requires when an activity is started from a non-activity context such as the
        // application.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, help.getFlags());
        assertEquals("cuid-1", UfoSDK.baiduCuid);
        assertEquals("user-1", UfoSDK.userId);
        assertEquals("Ann", UfoSDK.userName);

        // a null userId or userName keeps the earlier one
        assertEquals(true, launch("edit", "cuid-2", null, null));
        // The cuid is replaced even though the null user fields leave the earlier ones in place.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackInputActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("cuid-2", UfoSDK.baiduCuid);
        assertEquals("user-1", UfoSDK.userId);
        assertEquals("Ann", UfoSDK.userName);
    }

    @Test
    public void otherPagesEmptyArgumentsAndNoHandlerOpenNothing() {
        // A known cuid set here makes the checks below independent of what an earlier test left in
        // UfoSDK's static fields.
        UfoSDK.setBaiduCuid("earlier");
        assertEquals(false, launch("settings", "cuid-3", "user-3", "Bob"));
        assertEquals("earlier", UfoSDK.baiduCuid);
        assertEquals(false, launch("", "cuid-3", null, null));
        // A known page with a null cuid is refused as well.
        assertEquals(false, launch("home", null, null, null));
        // None of the three refused calls started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("earlier", UfoSDK.baiduCuid);
        // An unknown method gets the messenger's shared NOT_IMPLEMENTED constant, so it is
        // compared by identity.
        assertSame(BinaryMessenger.NOT_IMPLEMENTED, dart.deliver("aihome/feedback", "close", null));

        // Without a handler the call throws instead of replying, and the exact message is checked.
        FeedbackLauncher.setHandler(null);
        try {
            launch("home", "cuid-4", null, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("lib not configured", e.getMessage());
        }
    }
}
