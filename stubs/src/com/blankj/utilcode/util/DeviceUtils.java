// Stand-in for the utility library's DeviceUtils: values from android.os.Build.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        // Inner spaces are kept here; the library's getModel removes them too.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }
}
