/*
 * Requests a QR code for a store coupon order: the token and order id go to
 * QrApi.createStoreCoupon, and the JSON reply is parsed into a CreateStoreCouponQRResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.CreateStoreCouponQRResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 生成团购二维码
 */
public class CreateStoreCouponQRAsyncTask extends BaseAsyncTask<CreateStoreCouponQRResult> {
    private QrApi api;

    private String token;
    /**
     * Order id kept as a String and sent unchanged.
     */
    private String orderId;

    public CreateStoreCouponQRAsyncTask(Context ctx, AsyncTaskResultListener<CreateStoreCouponQRResult> resultListener, String token, String orderId) {
        super(ctx, resultListener);

        this.api = new QrApi(ctx);

        this.token = token;
        this.orderId = orderId;
    }

    @Override
    protected CreateStoreCouponQRResult onExecute() throws Exception {
        // Both arguments are Strings, so their order here must match the API's parameter order.
        String jsonResult = api.createStoreCoupon(token, orderId);
        CreateStoreCouponQRResult result = JSONUtils.fromJson(jsonResult, CreateStoreCouponQRResult.class);
        return result;
    }
}
