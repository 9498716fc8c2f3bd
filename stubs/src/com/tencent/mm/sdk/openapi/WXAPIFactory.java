// Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk, not served). Billing stand-in: there is
// no WeChat app here, so no pay request is ever handed on and nothing gets paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.length() > 0;
            }

            @Override
            public boolean sendReq(PayReq req) {
                // No WeChat app is installed to take the request: the payment is not made.
                return false;
            }
        };
    }
}
