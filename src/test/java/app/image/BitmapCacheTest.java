/*
 * Robolectric tests for the BitmapCache singleton and BitmapUtils: loading a plain file path, a
 * content URI and an HTTP URL into bitmaps and into the disk cache, a read that breaks off,
 * compressing bytes that are no image, and saving bytes with or without a URL. Loads are
 * asynchronous, so each goes through a helper that pumps the main looper until its callback has
 * run.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {
    private Application app;
    /**
     * A 40 by 20 solid green PNG, so the width or height read back tells which dimension survived.
     */
    private final byte[] png = png(40, 20);

    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        return BitmapUtils.toPngBytes(bitmap, true);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // missing files decode to null, as on Android
        // The cache is a shared singleton, so its size is set again before every test.
        BitmapCache.getInstance().setSize(100, 100);
    }

    /**
     * Waits up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
     * then demands exactly one callback and returns its bitmap, which may be null.
     */
    private Bitmap load(Uri uri) throws InterruptedException {
        AtomicReference<Bitmap> result = new AtomicReference<>();
        AtomicInteger calls = new AtomicInteger();
        BitmapCache.getInstance().load(app, uri, bitmap -> {
            result.set(bitmap);
            calls.incrementAndGet();
        });
        for (int i = 0; i < 500 && calls.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, calls.get());
        return result.get();
    }

    @Test
    public void loadsFilePathAndContentUriIntoTheDiskCache() throws Exception {
        File file = new File(app.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        // A bare path without a scheme, unlike Uri.fromFile, so plain paths are covered too.
        Uri path = Uri.parse(file.getPath());
        assertEquals(40, load(path).getWidth());
        // pathFor maps the URI to its disk-cache file, which must exist after the load.
        assertTrue(new File(BitmapCache.getInstance().pathFor(path)).exists());

        Uri content = Uri.parse("content://com.example.images/1");
        shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png));
        assertEquals(20, load(content).getHeight());
        // Decoding the cached file from disk shows the content bytes were written there, not only
        // decoded.
        assertEquals(20, BitmapFactory.decodeFile(BitmapCache.getInstance().pathFor(content)).getHeight());

        // a read that fails part way gives no bitmap and caches nothing
        Uri dropped = Uri.parse("content://com.example.images/2");
        // Gives the first half of the PNG a byte at a time, then throws on the next read.
        shadowOf(app.getContentResolver()).registerInputStream(dropped, new InputStream() {
            private int read;

            @Override
            public int read() throws IOException {
                if (read < png.length / 2) {
                    return png[read++] & 0xff;
                }
                throw new IOException("connection dropped");
            }
        });
        assertNull(load(dropped));
        assertFalse(new File(BitmapCache.getInstance().pathFor(dropped)).exists());
    }

    @Test
    public void loadsHttpOnceThenFromDisk() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/img.png");
            assertEquals(40, load(uri).getWidth());
            assertEquals(40, load(uri).getWidth());
            // The second load is served from disk, so the server sees a single request.
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void compressingBytesThatDoNotDecodeGivesThemBack() throws Exception {
        // 600 KB of zeros, which no decoder accepts, larger than both limits passed below.
        byte[] undecodable = new byte[600 * 1024];
        List<byte[]> results = new CopyOnWriteArrayList<>();
        Thread compress = new Thread(() -> {
            results.add(BitmapUtils.compressScale70(undecodable, 500 * 1024));
            results.add(BitmapUtils.compressScale50(undecodable, 32 * 1024));
        });
        compress.setDaemon(true); // before the mend it spun for ever
        compress.start();
        // Joining with a timeout keeps a hung compression from hanging the test; results then
        // stays short and the assertion fails.
        compress.join(10000);
        // List equality compares byte arrays by reference, so both calls must hand back the very
        // array they were given.
        assertEquals(Arrays.asList(undecodable, undecodable), results);
    }

    @Test
    public void saveWritesBytesAndGivesThePath() {
        String path = BitmapCache.getInstance().save(png);
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());

        String url = "https://example.com/saved.png";
        // With a URL, the bytes are stored at the same path pathFor gives for that URL.
        String urlPath = BitmapCache.getInstance().save(png, url);
        assertEquals(BitmapCache.getInstance().pathFor(Uri.parse(url)), urlPath);
        assertNotNull(BitmapFactory.decodeFile(urlPath));
    }
}
