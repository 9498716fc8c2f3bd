// Stand-in for the bank pay SDK's factory (cmbapi, not served). Billing stand-in: every answer the
// app reads back is "not paid", unless a test itself has called setPaidForTest(true).
package cmbapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CMBApiFactory {

    /** Response code reported when the payment was not made. */
    private static final int RESP_NOT_PAID = -1;

    private static volatile boolean paidForTest;

    /** For tests only: makes the answers read back report the payment as paid (or not). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static CMBApi createCMBAPI(final Context context, String appId) {
        return new CMBApi() {
            @Override
            public boolean isCMBAppInstalled() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cmbmobilebank://CMBLS"));
                return intent.resolveActivity(context.getPackageManager()) != null;
            }

            @Override
            public void sendReq(CMBRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.mCMBJumpUrl));
                intent.putExtra("requestData", request.mRequestData);
                intent.putExtra("method", request.mMethod);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void handleIntent(Intent intent, CMBEventHandler handler) {
                // Whatever the intent carries, the stand-in never takes it as proof of payment.
                CMBResponse response = new CMBResponse();
                response.mRespCode = paidForTest ? 0 : RESP_NOT_PAID;
                handler.onResp(response);
            }
        };
    }
}
