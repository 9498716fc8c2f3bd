package com.dorsaro.payment.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat payment: turns the server's pay parameters (JSON) into a pay request for the WeChat app.
 */
public class WXPay {

    // 未安装微信或微信版本过低
    private static final int ERROR_NO_OR_LOW_WX = 1;
    // 支付参数错误
    private static final int ERROR_PAY_PARAM = 2;

    /**
     * Null until init() runs; each init() replaces it.
     */
    private static WXPay mWXPay;

    /**
     * Only onError is called in this class; success and cancel have to come from WeChat's reply.
     */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private IWXAPI mWXApi;

    private WXPay(Context context, String wxAppId) {
        // No app id is given here because registerApp on the next line supplies it.
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppId);
    }

    /**
     * Called before each payment with the app id of that order.
     */
    public static void init(Context context, String wxAppId) {
        // Each init replaces the instance, so getInstance() returns the one for the latest app id.
        mWXPay = new WXPay(context, wxAppId);
    }

    public static WXPay getInstance() {
        // Null if init() was never called.
        return mWXPay;
    }

    /**
     * @param payParam JSON with appid, partnerid, prepayid, package, noncestr, timestamp and sign
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        PayReq req = new PayReq();
        try {
            // optString gives "" for a missing key, so missing fields are caught by the empty
            // check below, not here. JSONException only means the text is not a JSON object.
            JSONObject param = new JSONObject(payParam);
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // All seven fields are required; any empty one ends the pay before WeChat is asked.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId) || TextUtils.isEmpty(req.prepayId)
                || TextUtils.isEmpty(req.packageValue) || TextUtils.isEmpty(req.nonceStr)
                || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // The WeChat app answers a request it took on its own; one it could not take fails here.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_NO_OR_LOW_WX);
        }
    }
}
