package com.raldavel.mollyfantasy.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /**
     * A tablet is a device whose screen size class is large or bigger.
     */
    public static boolean isPad(Context context) {
        // The size bits form an ordered class (small < normal < large < xlarge), so >= LARGE also
        // counts xlarge screens.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
