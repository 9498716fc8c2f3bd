// Stand-in for the bank pay SDK's app interface (cmbapi, not served), with the calls the app makes.
package cmbapi;

import android.content.Intent;

public interface CMBApi {

    /** True when an app that opens the bank's pay links is installed. */
    boolean isCMBAppInstalled();

    /** Opens the bank app on the request's jump link. */
    void sendReq(CMBRequest request);

    /** Reads the bank app's answer and reports it to the handler. */
    void handleIntent(Intent intent, CMBEventHandler handler);

    class PaySdk {
        /** The app id registered with the bank; unset until the host configures it. */
        public static String mAppId;
    }
}
