/*
 * Robolectric tests for ContentUploader, the singleton that takes a ShareContent and a
 * ChannelType, checks them, cuts texts, scales images and prepares thumbnails, then starts a
 * channel's transfer activity and reports to a ShareListener. Each test drives an upload, reads
 * the started intent from the application, and where needed builds the transfer activity to see
 * what it hands on and which callbacks follow. Failures are checked through numeric error codes,
 * and later checks in a test rely on earlier ones putting network, config and packages back.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.image.BitmapCache;
import app.image.BitmapUtils;
import app.media.share.config.ShareConfig;
import app.media.share.handler.ShareError;
import app.media.share.handler.ShareListener;
import app.media.share.handler.content.ChannelType;
import app.media.share.handler.content.ImageContent;
import app.media.share.handler.content.LinkContent;
import app.media.share.handler.content.MediaContent;
import app.media.share.handler.content.ShareContent;
import app.media.share.handler.content.TextContent;
import app.media.share.handler.content.VideoContent;

import com.baidu.share.core.handler.transactivity.BaiduHiTransActivity;
import com.baidu.share.core.handler.transactivity.QQShareTransActivity;
import com.baidu.share.core.handler.transactivity.QZoneShareTransActivity;
import com.baidu.share.core.handler.transactivity.SystemShareTransActivity;
import com.baidu.share.core.handler.transactivity.WeiboShareTransActivity;
import com.baidu.share.core.handler.transactivity.WeixinShareTransActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ContentUploaderTest {
    private Application app;

    /**
     * Joins the callbacks into one string so order and count are checked in a single compare;
     * onStart adds no leading space, so an upload that never started begins with a space, as in "
     * error -1".
     */
    static class Recorder implements ShareListener {
        String events = "";

        public void onStart() { events += "start"; }
        public void onSuccess() { events += " success"; }
        public void onCancel() { events += " cancel"; }
        public void onError(ShareError error) { events += " error " + error.getCode(); }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = ContentUploader.class.getDeclaredField("instance"); // holds an earlier test's app
        instance.setAccessible(true);
        // Clearing the static field makes getInstance build a fresh uploader bound to this test's
        // application.
        instance.set(null, null);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // missing files decode to null, as on Android
    }

    private Recorder upload(MediaContent media, ChannelType channel) throws Exception {
        ShareContent content = new ShareContent();
        content.setTitle("Title");
        content.setMedia(media);
        return upload(content, channel);
    }

    private Recorder upload(ShareContent content, ChannelType channel) throws Exception {
        Thread.sleep(2); // handlers made in the same millisecond share one callback id
        Recorder recorder = new Recorder();
        ContentUploader.getInstance(app).upload(content, channel, recorder);
        return recorder;
    }

    /**
     * Solid red compresses to a small PNG; noise from a seeded Random is the same every run and,
     * with alpha forced to 0xff, opaque and hard to compress, which is how 600 pixels square
     * passes 500 KB.
     */
    static byte[] png(int size, boolean noise) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, noise ? random.nextInt() | 0xff000000 : 0xffff0000);
            }
        }
        return BitmapUtils.toPngBytes(bitmap, true);
    }

    /**
     * Throws a NullPointerException when nothing was started, so a passing call also proves that a
     * start happened.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void systemShareHandsTextLinkAndImageToChooser() throws Exception {
        MediaContent[] media = {new TextContent("some text"), new LinkContent("https://example.com/a"),
                new ImageContent(png(10, false))};
        for (MediaContent m : media) {
            Recorder recorder = upload(m, ChannelType.OTHER);
            // Success is not reported at upload time; it comes only after the transfer activity
            // has sent the chooser.
            assertEquals("start", recorder.events);
            Intent trans = nextStarted(SystemShareTransActivity.class);
            Activity activity = Robolectric.buildActivity(SystemShareTransActivity.class, trans).setup().get();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the share intent, which carries the subject and either the text or
            // a file stream.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
            if (m instanceof ImageContent) {
                Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
                assertEquals(10, BitmapFactory.decodeFile(stream.getPath()).getWidth());
            } else {
                assertEquals(m instanceof TextContent ? "some text" : "https://example.com/a",
                        send.getStringExtra(Intent.EXTRA_TEXT));
            }
            assertEquals("start success", recorder.events);
            // The transfer activity finishes itself once the chooser is started.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void appChannelsNeedTheirAppThenStartTransferActivityWithBundle() throws Exception {
        // Each row holds channel, app package, error code when that package is missing, transfer
        // activity, and the bundle key carrying the link; QQFRIEND and QZONE share one package and
        // one missing-app code.
        Object[][] channels = {
                {ChannelType.QQFRIEND, "com.tencent.mobileqq", 4609, QQShareTransActivity.class, "targetUrl"},
                {ChannelType.QZONE, "com.tencent.mobileqq", 4609, QZoneShareTransActivity.class, "targetUrl"},
                {ChannelType.BAIDUHI, "com.baidu.hi", 5377, BaiduHiTransActivity.class, "linkUrl"},
                {ChannelType.WEIXIN_FRIEND, "com.tencent.mm", 4353, WeixinShareTransActivity.class, "linkUrl"},
                {ChannelType.SINAWEIBO, "com.sina.weibo", 5121, WeiboShareTransActivity.class, "linkUrl"},
        };
        for (Object[] c : channels) {
            String pkg = (String) c[1];
            // Removing the package makes the install check fail, so the upload reports only start
            // and the row's code.
            shadowOf(app.getPackageManager()).removePackage(pkg);
            Recorder recorder = upload(new LinkContent("https://example.com/l"), (ChannelType) c[0]);
            assertEquals("start error " + c[2], recorder.events);

            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            recorder = upload(new LinkContent("https://example.com/l"), (ChannelType) c[0]);
            Intent trans = nextStarted((Class<?>) c[3]);
            Bundle bundle = trans.getExtras();
            assertEquals("https://example.com/l", bundle.getString((String) c[4]));
            assertTrue(bundle.getString("client_id").startsWith("YOUR_"));
            assertEquals("Title", bundle.getString("title"));
            // the transfer activity hands the bundle to the app and reports its answer once
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) c[3], trans).setup().get();
            Intent handed = shadowOf(activity).getNextStartedActivity();
            assertEquals(pkg, handed.getPackage());
            assertEquals("https://example.com/l", handed.getStringExtra((String) c[4]));
            // A second, cancelling result after success must add nothing, so the listener hears
            // one answer per share.
            shadowOf(activity).receiveResult(handed, Activity.RESULT_OK, null);
            shadowOf(activity).receiveResult(handed, Activity.RESULT_CANCELED, null);
            assertEquals("start success", recorder.events);
        }

        // a supported BaiduHi takes an image with a plain path as its in-memory data
        PackageInfo hi = new PackageInfo();
        hi.packageName = "com.baidu.hi";
        hi.versionCode = 67;
        shadowOf(app.getPackageManager()).installPackage(hi);
        // Uri.parse of a plain path gives a URI without a scheme naming a file never written; the
        // bytes set next are what the bundle is expected to carry.
        ImageContent image = new ImageContent(Uri.parse(app.getCacheDir() + "/a.png"));
        image.setData(png(10, false));
        upload(image, ChannelType.BAIDUHI);
        Bundle bundle = nextStarted(BaiduHiTransActivity.class).getExtras();
        assertEquals(2, bundle.getInt("imageType"));
        // Lengths are compared, so the check holds even if the bytes are copied on the way.
        assertEquals(image.getData().length, bundle.getByteArray("contentData").length);
    }

    @Test
    public void errorPathsReportTheirCodes() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network makes the upload fail with 4101; the saved info is put back so the
        // later uploads see a network.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("start error 4101", upload(new TextContent("t"), ChannelType.OTHER).events);
        shadowOf(cm).setActiveNetworkInfo(network);

        // An empty JSON config makes QQFRIEND fail with 4106; the init below loads a config again
        // before the app channels later in this test.
        ShareConfig.getInstance().load(new JSONObject());
        assertEquals("start error 4106", upload(new LinkContent("u"), ChannelType.QQFRIEND).events);
        new com.baidu.aihome.share.ShareConfig(app).init();

        MediaContent[] invalid = {new ImageContent((Uri) null), new TextContent(""), new LinkContent(""),
                new VideoContent(null)};
        // Invalid media map to consecutive codes from 0x1006: a null image URI gives 4102, empty
        // text 4103, an empty link 4104 and a null video 4105.
        for (int i = 0; i < invalid.length; i++) {
            assertEquals("start error " + (0x1006 + i), upload(invalid[i], ChannelType.OTHER).events);
        }

        // Each row holds channel, the content it refuses and the expected code; video is refused
        // by every channel listed, text only by QQFRIEND and BAIDUHI.
        VideoContent video = new VideoContent(Uri.fromFile(new File("/no/such/video.mp4")));
        Object[][] refused = {
                {ChannelType.QQFRIEND, video, 4610}, {ChannelType.QQFRIEND, new TextContent("t"), 4611},
                {ChannelType.QZONE, video, 4867},
                {ChannelType.BAIDUHI, video, 5378}, {ChannelType.BAIDUHI, new TextContent("t"), 5379},
                {ChannelType.WEIXIN_TIMELINE, video, 4354}, {ChannelType.SINAWEIBO, video, 5122},
        };
        for (Object[] r : refused) {
            assertEquals("start error " + r[2], upload((MediaContent) r[1], (ChannelType) r[0]).events);
        }

        // COPYLINK fails with -1 and, unlike the other cases here, never calls onStart.
        assertEquals(" error -1", upload(new TextContent("t"), ChannelType.COPYLINK).events);
    }

    private static String repeat(int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, 'x');
        return new String(chars);
    }

    @Test
    public void textsAreCutToEachChannelsLimits() throws Exception {
        ShareContent weibo = new ShareContent();
        weibo.setMedia(new TextContent("t"));
        // SINAWEIBO keeps a 100-character Weibo text, cuts a 50-character title to 36 and empties
        // the summary; upload changes the ShareContent itself, so it is read back afterwards.
        weibo.setWeiboText(repeat(100));
        weibo.setTitle(repeat(50));
        weibo.setSummary("summary");
        upload(weibo, ChannelType.SINAWEIBO);
        assertEquals(100, weibo.getWeiboText().length());
        assertEquals(36, weibo.getTitle().length());
        assertEquals("", weibo.getSummary());

        // Title and summary limits in the order of the channels below: 2000 characters of each are
        // cut to 128 and 512 for QQFRIEND and QZONE, and to 512 and 1024 for WEIXIN_FRIEND and
        // BAIDUHI.
        int[][] limits = {{128, 512}, {128, 512}, {512, 1024}, {512, 1024}};
        ChannelType[] channels = {ChannelType.QQFRIEND, ChannelType.QZONE, ChannelType.WEIXIN_FRIEND, ChannelType.BAIDUHI};
        for (int i = 0; i < channels.length; i++) {
            ShareContent content = new ShareContent();
            content.setMedia(new LinkContent("https://example.com"));
            content.setTitle(repeat(2000));
            content.setSummary(repeat(2000));
            upload(content, channels[i]);
            assertEquals(limits[i][0], content.getTitle().length());
            assertEquals(limits[i][1], content.getSummary().length());
        }
    }

    @Test
    public void imageDataOver500KbIsScaledDown() throws Exception {
        byte[] big = png(600, true);
        assertTrue(big.length > 500 * 1024);
        ImageContent image = new ImageContent(big);
        upload(image, ChannelType.OTHER);
        assertTrue(image.getData().length <= 500 * 1024);
        // The scaled image is 70 percent of the original, 600 times 0.7 being 420, and the image's
        // URI now points at the file written for the share.
        assertEquals(420, BitmapFactory.decodeFile(image.getUri().getPath()).getWidth());
    }

    @Test
    public void thumbnailsComeFromUriBytesOrTheDefault() throws Exception {
        File file = new File(app.getCacheDir(), "thumb.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(120, false));
        }
        Uri given = Uri.fromFile(file);
        ShareContent fromUri = new ShareContent();
        fromUri.setMedia(new TextContent("t"));
        fromUri.setThumbUri(given);
        upload(fromUri, ChannelType.OTHER);
        // A thumbnail from a URI loads asynchronously, so the looper is pumped until thumbData
        // appears, for at most about five seconds.
        for (int i = 0; i < 500 && fromUri.getThumbData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The thumbnail file lives at the cache path for the given URI and is half the 120-pixel
        // source, 60 wide.
        assertEquals(BitmapCache.getInstance().pathFor(given), fromUri.getThumbUri().getPath());
        assertEquals(60, BitmapFactory.decodeFile(fromUri.getThumbUri().getPath()).getWidth());
        // Waiting for the thumbnail did not hold back the start of the system share activity.
        nextStarted(SystemShareTransActivity.class);

        byte[] bytes = png(30, false);
        ShareContent fromBytes = new ShareContent();
        fromBytes.setMedia(new TextContent("t"));
        fromBytes.setThumbData(bytes);
        upload(fromBytes, ChannelType.OTHER);
        // Given thumbnail bytes are kept as they are and written to a file at their full 30-pixel
        // width.
        assertArrayEquals(bytes, fromBytes.getThumbData());
        assertEquals(30, BitmapFactory.decodeFile(fromBytes.getThumbUri().getPath()).getWidth());

        ShareContent none = new ShareContent();
        none.setMedia(new TextContent("t"));
        upload(none, ChannelType.OTHER);
        // With no thumbnail at all, a default 60-pixel image fills both the bytes and the file.
        assertEquals(60, BitmapFactory.decodeByteArray(none.getThumbData(), 0, none.getThumbData().length).getWidth());
        assertEquals(60, BitmapFactory.decodeFile(none.getThumbUri().getPath()).getWidth());
    }
}
