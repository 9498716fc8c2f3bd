/*
 * Pays one order string through the Alipay SDK pay task and maps the returned resultStatus onto
 * one of four callback methods. The constructor stores the activity, order string and callback.
 * doPay runs payV2 on a new thread and posts the result map to the main looper, where onResult
 * picks the callback. Each doPay call starts a separate pay.
 */
package com.dorsaro.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: pays a server-signed order string with the Alipay pay task and reports the outcome.
 */
public class Alipay {

    // 支付结果解析错误
    private static final int ERROR_RESULT = 1;
    // 支付失败
    private static final int ERROR_PAY = 2;
    // 网络连接错误
    private static final int ERROR_NETWORK = 3;

    /**
     * One method is called per doPay, on the main thread; onError receives ERROR_NETWORK,
     * ERROR_PAY or ERROR_RESULT.
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    private Activity mActivity;
    private String mParams;
    private AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    public void doPay() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The pay task blocks until the pay ends, so it runs off the main thread.
        new Thread(() -> {
            final Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
            // Posting through the main-looper handler lets the callback touch views.
            handler.post(() -> onResult(result));
        }).start();
    }

    private void onResult(Map<String, String> result) {
        // With no callback the outcome is dropped.
        if (mCallback == null) {
            return;
        }
        // A null map or a missing key leaves status null, which matches no code below, so it ends
        // in onError(ERROR_RESULT).
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            mCallback.onSuccess();
        } else if ("8000".equals(status)) {
            mCallback.onDealing();
        } else if ("6001".equals(status)) {
            mCallback.onCancel();
        } else if ("6002".equals(status)) {
            mCallback.onError(ERROR_NETWORK);
        } else if ("4000".equals(status)) {
            mCallback.onError(ERROR_PAY);
        } else {
            mCallback.onError(ERROR_RESULT);
        }
    }
}
