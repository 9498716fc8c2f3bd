// Stand-in for the Alipay pay SDK's pay task (com.alipay.sdk, not served), behind
// com.dorsaro.payment.alipay.Alipay and com.raldavel.mollyfantasy.alipay.Payment. Billing stand-in:
// there is no Alipay app or cashier here, so every pay answers "cancelled" (not paid), unless a test
// itself has called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus of a paid order. */
    private static final String STATUS_PAID = "9000";
    /** resultStatus of a pay the user did not complete. */
    private static final String STATUS_CANCELLED = "6001";

    private static volatile boolean paidForTest;

    /** For tests only: makes later pays answer paid (or not). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string; blocks until the pay ends, so it is called off the main thread.
     * The answer holds "resultStatus" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored here, and the answer comes at once rather than
        // after the Alipay cashier.
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", STATUS_PAID);
            result.put("memo", "");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("memo", "pay not completed");
        }
        return result;
    }
}
