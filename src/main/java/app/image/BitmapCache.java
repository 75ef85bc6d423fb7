/*
 * Loads bitmaps for URIs through a PNG file cache in a fixed external-storage directory, and
 * fetches from the source with a background BitmapLoadTask when no cached file decodes. Disk reads
 * happen on the calling thread; fetches run one at a time on a single-thread executor, and a
 * fetched bitmap is written back only when UriUtils reports the URI as cacheable. The required
 * width and height are shared static values passed to the disk cache, and updateSize reloads them
 * from ImageSizeUtils after each load.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import app.util.ImageSizeUtils;
import app.util.Preconditions;
import app.media.share.common.util.UriUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache {
    public static final String DIR = Environment.getExternalStorageDirectory().getPath()
            + "/examplecorp/imagecache/exampleshare";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static BitmapCache instance;

    private ExecutorService executor;
    private BitmapDiskCache diskCache;
    private static int reqWidth = ImageSizeUtils.getDefaultWidth();
    private static int reqHeight = ImageSizeUtils.getDefaultHeight();

    private BitmapCache() {
        // One worker thread, so queued fetches run in submission order, one after another.
        executor = Executors.newSingleThreadExecutor();
        diskCache  = new BitmapDiskCache(DIR);
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private void updateSize(){
        reqWidth = ImageSizeUtils.getDefaultWidth();
        reqHeight = ImageSizeUtils.getDefaultHeight();
        diskCache.setSize(reqWidth, reqHeight);
    }

    public String pathFor(Uri uri){
        Preconditions.checkNotNull(uri, "uri");
        // Uses the same key derivation as load, so this gives the file a cached copy of uri would
        // occupy, whether or not it exists yet.
        return diskCache.pathFor(UriUtils.toCacheKey(uri.toString()));
    }

    public void load(Context context, final Uri uri, final BitmapLoadTask.Callback callback) {
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(uri, "uri");
        Preconditions.checkNotNull(callback, "listener");
        final String key = UriUtils.toCacheKey(uri.toString());

        // Synchronous disk lookup; null means there is no readable cached file for this key.
        Bitmap bitmap = diskCache.load(key);
        if (bitmap != null) {
            updateSize();
            callback.onLoaded(bitmap);
        } else {
            BitmapLoadTask task = new BitmapLoadTask(context, reqWidth, reqHeight,
                    new BitmapLoadTask.Callback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            updateSize();
                            if (bitmap != null) {
                                // Only non-null bitmaps from cacheable URIs are stored; the
                                // callback still receives null when the fetch fails.
                                if (UriUtils.isCacheable(uri)) {
                                    diskCache.save(key, bitmap);
                                }
                            }
                            callback.onLoaded(bitmap);
                        }
                    });
            task.executeOnExecutor(executor, uri);
        }
    }

    public String save(byte[] resource) {
        // The key is the current time in milliseconds, and the returned path is where the PNG was
        // written.
        String key = System.currentTimeMillis() + "";
        Bitmap bitmap = BitmapFactory.decodeByteArray(resource, 0, resource.length);
        diskCache.save(key, bitmap);
        return diskCache.pathFor(key);
    }

    public String save(byte[] resource, String url) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(resource, 0, resource.length);
        // Keyed by the URL string, so the path matches what pathFor returns for a URI whose string
        // form equals url.
        diskCache.save(UriUtils.toCacheKey(url), bitmap);
        return diskCache.pathFor(UriUtils.toCacheKey(url));
    }

    public void setSize(int reqWidth, int reqHeight) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.diskCache.setSize(reqWidth, reqHeight);
    }
}
