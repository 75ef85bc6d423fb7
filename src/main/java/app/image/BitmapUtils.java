/*
 * Static helpers that encode bitmaps as PNG bytes, choose a sample size for downsampled decoding,
 * and shrink encoded images in repeated passes until they fit a byte limit.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    public static final String SHARE_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/examplecorp/.imagecache/share/";

    // transform bitmap to byte array
    public static byte[] toPngBytes(Bitmap bm, boolean autoRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 80 has no effect because PNG is lossless. With autoRecycle the pixels are freed
        // right after encoding, so the caller must not use bm afterwards.
        bm.compress(Bitmap.CompressFormat.PNG, 80, baos);
        if (autoRecycle ) {
            bm.recycle();
        }
        byte[] tmpData = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return tmpData;
    }

    /**
     * Returns 1 when the image fits both limits; otherwise it divides the shorter side by its
     * matching limit and rounds. Example: a 4000x3000 image with limits 1000x800 is wider than
     * tall, so 3000/800 = 3.75, which rounds to 4. Rounding can give 0 when the shorter side is
     * far under its limit, and BitmapFactory treats values below 1 as 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                sampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                sampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return sampleSize;
    }


    /**
     * Scales to 70 percent per pass until the bytes fit within maxSize. If decoding fails, the
     * bytes are returned as they are. For example, 1000 px goes to 700, then 490.
     */
    public static byte[] compressScale70(byte[] bytes, int maxSize){
        // Each pass decodes, scales, re-encodes and recycles the scaled bitmap; the loop stops
        // when the bytes fit, are null, or no longer decode.
        while (bytes != null && bytes.length > maxSize){
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null){
                Matrix m1 = new Matrix();
                m1.setScale(0.7f, 0.7f);
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), m1, true);
                bytes = toPngBytes(bitmap2, true);
            } else {
                break;
            }
        }
        return bytes;
    }

    /**
     * Same loop as compressScale70, but each side is halved per pass, so 1000 px becomes 500, then
     * 250; bytes that don't decode come back unchanged.
     */
    public static byte[] compressScale50(byte[] bytes, int maxSize){
        while (bytes != null && bytes.length > maxSize){
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null){
                Matrix m1 = new Matrix();
                m1.setScale(0.5f, 0.5f);
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), m1, true);
                bytes = toPngBytes(bitmap2, true);
            } else {
                break;
            }
        }
        return bytes;
    }
}
