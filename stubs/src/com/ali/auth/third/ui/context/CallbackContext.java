// Stand-in for the Alibaba auth SDK's activity-result hook (com.ali.auth, not served): no sign-in
// screen is ever started here, so there is no result to finish.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
