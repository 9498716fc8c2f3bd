/*
 * Creates, on Android 8 and later, the single channel with id mollyfantasy at default importance;
 * on earlier versions the call does nothing.
 */
package com.raldavel.mollyfantasy.utils.udateapk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notification channel, which Android 8 and later require before any notification
 * shows.
 */
public class LinNotify {
    private static final String CHANNEL_ID = "mollyfantasy";
    private static final String CHANNEL_NAME = "通知";

    public static void setNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Creating a channel whose id already exists does not add a second one, so this
                // can run on every start.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
