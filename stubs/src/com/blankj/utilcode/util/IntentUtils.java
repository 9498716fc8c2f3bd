// Stand-in for the utility library's IntentUtils.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
    public static Intent getCallIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
