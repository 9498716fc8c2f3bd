package com.raldavel.mollyfantasy.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class IntentUtil {

    /**
     * Opens the url outside the app, in whatever handles it (the browser for web links). The
     * context may be the application, so the intent starts its own task.
     */
    public static void startWebIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context throws without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A url that no installed app handles throws ActivityNotFoundException; that case ends in
        // a toast, not a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到可以打开链接的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
