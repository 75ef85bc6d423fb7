/*
 * Fetches an image from a URI off the main thread, decodes it downsampled to a requested size and
 * passes the result to a callback on the main thread. doInBackground opens a stream based on the
 * URI scheme, reads every byte into memory, decodes the bounds to choose a sample size, then
 * rewinds and decodes the pixels. Any failure along the way produces a null bitmap rather than an
 * exception.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import app.media.share.config.ShareConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<Uri, Integer, Bitmap> {
    private static final String TAG=BitmapLoadTask.class.getSimpleName();
    private Context context;
    private BitmapLoadTask.Callback callback;
    private int reqWidth;
    private int reqHeight;

    public BitmapLoadTask(Context context, int reqWidth, int reqHeight,
                          BitmapLoadTask.Callback callback) {
        this.context = context;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.callback = callback;
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Picks the source by scheme: no scheme is read as a plain file path, http and https open as
     * URLs, and content and file go through the ContentResolver when a context is present. Any
     * other scheme, a missing context or an IOException returns null.
     */
    private InputStream openStream2(Uri photo) {
        InputStream result = null;
        try {
            if (photo.getScheme() == null) {
                File file = new File(photo.toString());
                result = new FileInputStream(file);
            } else if (photo.getScheme().equalsIgnoreCase("http") ||
                    photo.getScheme().equalsIgnoreCase("https")) {
                URL url = new URL(photo.toString());
                result = url.openStream();
            } else if (photo.getScheme().equalsIgnoreCase("content") ||
                    photo.getScheme().equalsIgnoreCase("file")) {
                if (context != null) {
                    result = context.getContentResolver().openInputStream(photo);
                }
            }
        } catch (IOException e) {
            if (ShareConfig.isDebug()) Log.e(TAG, "IOexception");
            e.printStackTrace();
        }
        return result;
    }

    private byte[] readBytes(InputStream stream) {
        if (stream == null) {
            // A null stream gives an empty array, which later decodes to no bitmap.
            return new byte[0];
        }
        ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
        try {
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytesOutput.write(buffer, 0, n);
            }
            bytesOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A read that fails part way gives no bytes, so a truncated image is never decoded.
            bytesOutput.reset();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                // The source stream is closed on every path, including after errors.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On running out of memory, returns whatever bytes were read so far.
        return bytesOutput.toByteArray();
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        // Only the first URI is used; a null or empty argument returns null without opening any
        // stream.
        if (uris == null || uris.length < 1 || uris[0] == null) {
            return null;
        }
        InputStream stream = openStream2(uris[0]);
        byte[] bytes = readBytes(stream);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        // Decode bitmap with inSampleSize set.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = BitmapUtils.calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try {
            // Rewinds to the start after the bounds pass; a byte-array stream resets to offset 0
            // when no mark is set, so the full image is read again.
            inputStream.reset();
            Bitmap result = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return result;
        } catch (OutOfMemoryError e) {
            if (ShareConfig.isDebug()) Log.e(TAG, "out of memory err no bitmap found");
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (callback != null) {
            callback.onLoaded(bitmap);
        }
        // Cleared after delivery, so the finished task no longer holds the context.
        context = null;
    }
}
