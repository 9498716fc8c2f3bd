// Stand-in for the Alibaba device-id SDK (com.ta.utdid2, not served): a stable id of this device,
// derived from Settings.Secure.ANDROID_ID (or, where that is missing, a random id kept in the app's
// preferences).
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UTDevice {

    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (seed == null || seed.length() == 0) {
                SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
                seed = prefs.getString("seed", null);
                if (seed == null) {
                    seed = UUID.randomUUID().toString();
                    prefs.edit().putString("seed", seed).apply();
                }
            }
            utdid = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + seed).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
        }
        return utdid;
    }
}
