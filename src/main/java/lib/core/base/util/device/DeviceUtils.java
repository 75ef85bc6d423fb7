package lib.core.base.util.device;

import android.content.pm.PackageManager;

import com.baidu.searchbox.common.runtime.AppRuntime;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A screen whose smallest side is at least 600 dp. */
    public static boolean isTablet() {
        // Uses the smallest width, so the answer does not change with rotation.
        return AppRuntime.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A device with a hinge. */
    public static boolean isFoldable() {
        // Only devices that declare the hinge-angle sensor feature count.
        return AppRuntime.getAppContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }
}
