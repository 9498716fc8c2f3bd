// Stand-in for the utility library's BarUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class BarUtils {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
