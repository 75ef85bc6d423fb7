package app.util;

import android.content.res.Resources;

/**
 * The default size images are decoded to: the screen's.
 */
public class ImageSizeUtils {

    public static int getDefaultWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDefaultHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
