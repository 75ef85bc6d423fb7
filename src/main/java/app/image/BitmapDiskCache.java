/*
 * Stores bitmaps as PNG files named after their key in one directory and reads them back
 * downsampled to the required width and height. Loading decodes twice: first only the bounds, to
 * choose a sample size, then the pixels. Saving creates the directory when needed and records each
 * key it writes in a set.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.media.share.config.ShareConfig;
import app.util.ImageSizeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * A Helper class for load bitmap from cache if needed and save bitmap into file cache.
 */
class BitmapDiskCache {
    public static final String TAG = "b";
    private Set<String> keys = new HashSet<String>();
    private String dir;
    private static int reqWidth = ImageSizeUtils.getDefaultWidth();
    private static int reqHeight = ImageSizeUtils.getDefaultHeight();

    public BitmapDiskCache(String dir) {
        this.dir = dir;
    }

    public Bitmap load(String key) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this only fills outWidth and outHeight and returns no
        // bitmap; when the file is missing, the second decode returns null.
        BitmapFactory.decodeFile(pathFor(key), options);

        options.inSampleSize = BitmapUtils.calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathFor(key), options);
    }

    public String pathFor(String key) {
        // Keys become file names directly, so key abc maps to dir/abc.png.
        return dir + "/" + key + ".png";
    }

    public void save(String key, Bitmap bitmap) {
        File file = new File(pathFor(key));
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            if (!dir.mkdirs() && ShareConfig.isDebug()) {
                Log.e(TAG, "directory create failed!");
            }
        }
        OutputStream output = null;
        try {
            try {
                output = new FileOutputStream(file);
                // PNG is lossless, so the encoder ignores the quality value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
                // A key is recorded only after compress and flush complete without throwing.
                keys.add(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setSize(int rw, int rh) {
        this.reqWidth = rw;
        this.reqHeight = rh;
    }
}
