/*
 * Starts the app as Android does and follows it through to Dart. The manifest's application is
 * AIHomeApplication, MainIntentFactory builds the launch intent, and ParentMainActivity attaches a
 * running Flutter engine with each listed plugin registered. Once the main looper runs, the
 * intent's referrer and data reach Dart on the navigation and push channels. A round trip on the
 * storage channel then shows that Dart's calls get answers.
 */
package com.baidu.aihome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.aihome.app.AIHomeApplication;
import com.baidu.aihome.flutter.push.PushChannelPlugin;
import com.baidu.aihome.plugin.MainIntentFactory;
import com.baidu.aihome.plugin.agreement.AgreementPlugin;
import com.baidu.aihome.plugin.deviceinfo.DeviceInfoPlugin;
import com.baidu.aihome.plugin.feedback.FeedbackPlugin;
import com.baidu.aihome.plugin.logretrieve.LogRetrievePlugin;
import com.baidu.aihome.plugin.netagent.NetAgentPlugin;
import com.baidu.aihome.statistics.StatisticsPlugin;
import com.baidu.aihome.storage.StoragePlugin;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/** The app as Android starts it: from the manifest's application to the launcher and Dart's calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsLauncherWithEveryPluginAndChannel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AIHomeApplication);
        // The intent carries a deep-link URI as its data and a route as the referrer extra; these
        // are the two values Dart should receive.
        Intent launch = MainIntentFactory.create(RuntimeEnvironment.getApplication(), Intent.ACTION_VIEW)
                .setData(Uri.parse("aihome://home/device?id=1"))
                .putExtra(Intent.EXTRA_REFERRER_NAME, "/device");
        // setup drives the activity through create, start and resume, so the engine is attached by
        // the time get returns.
        ParentMainActivity activity = Robolectric.buildActivity(ParentMainActivity.class, launch)
                .setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        assertNotNull(engine);
        assertTrue(engine.getDartExecutor().isExecutingDart());
        for (Class<?> plugin : new Class<?>[]{AgreementPlugin.class, DeviceInfoPlugin.class,
                FeedbackPlugin.class, LogRetrievePlugin.class, NetAgentPlugin.class,
                PushChannelPlugin.class, StatisticsPlugin.class, StoragePlugin.class}) {
            // Each plugin is looked up by its class in the engine's registry, and a failure names
            // the absent plugin. The raw Class cast lets one loop satisfy the generic get.
            assertNotNull(plugin.getSimpleName(), engine.getPlugins().get((Class) plugin));
        }

        BinaryMessenger dart = engine.getDartExecutor().getBinaryMessenger();
        // Idling the main looper runs pending main-thread work before the sent lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The referrer "/device" goes out as the first navigation route, and the data URI as the
        // first push.
        assertEquals("/device", dart.sent("flutter/navigation").get(0).arguments);
        assertEquals("aihome://home/device?id=1", dart.sent("aihome/push").get(0).arguments);

        Map<String, Object> args = new HashMap<>();
        args.put("domain", "start");
        args.put("key", "k");
        args.put("valuetype", "String");
        args.put("value", "v");
        // setValue answers true and getValue answers the stored value; the same map serves as
        // arguments for both calls.
        assertEquals(true, dart.deliver("aihome/storage", "setValue", args));
        assertEquals("v", dart.deliver("aihome/storage", "getValue", args));
        // Prints a one-line summary to the test output; it asserts nothing.
        System.out.println("Started " + activity.getApplication().getClass().getName() + " -> "
                + activity.getClass().getName() + " on engine AIHomeFlutterEngine with "
                + dart.sent("aihome/push").size() + " URI pushed to Dart");
    }
}
