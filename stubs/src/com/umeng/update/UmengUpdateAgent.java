// Stand-in for the Umeng update SDK (com.umeng.update, not served): no update service here, so a check finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        // No update server to ask: nothing newer is offered.
    }
}
