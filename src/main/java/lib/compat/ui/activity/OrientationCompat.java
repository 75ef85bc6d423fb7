package lib.compat.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation to a translucent activity in onCreate; the activity's
 * orientation is set aside around that call and put back afterwards.
 */
public final class OrientationCompat {
    private OrientationCompat() {
    }

    /**
     * On Android 8.0 sets the activity's orientation to unspecified and returns the one it had;
     * elsewhere changes nothing and returns unspecified.
     */
    public static int releaseFixedOrientation(Activity activity) {
        // Only API 26 (8.0) exactly. 8.1 and later are left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        return swapOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Pass in the value releaseFixedOrientation returned. Unspecified means nothing was set aside,
     * so nothing is put back.
     */
    public static void fixedOrientation(Activity activity, int orientation) {
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            swapOrientation(activity, orientation);
        }
    }

    private static int swapOrientation(Activity activity, int orientation) {
        try {
            // The private mActivityInfo field is reached by reflection. If it cannot be read,
            // unspecified is returned and nothing changes.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            // The old value is returned so the caller can put it back.
            int old = info.screenOrientation;
            info.screenOrientation = orientation;
            return old;
        } catch (ReflectiveOperationException e) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }
}
