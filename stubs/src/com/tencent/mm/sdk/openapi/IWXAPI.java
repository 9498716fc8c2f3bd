// Stand-in for the WeChat SDK's app interface (com.tencent.mm.sdk, not served), with the calls the app makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; true when the id is usable. */
    boolean registerApp(String appId);

    /** Hands the request to the WeChat app; false when it could not be handed on. */
    boolean sendReq(PayReq req);
}
