/*
 * Fetches a prize QR for an order through QrApi.createPrize and deserializes the JSON string into
 * CreateStorePrizeQRResult. The token and order id captured at construction are the only inputs
 * and have no setters, so a different order needs a new task.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.CreateStorePrizeQRResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取线下奖品二维码
 */
public class CreateStorePrizeQRAsyncTask extends BaseAsyncTask<CreateStorePrizeQRResult> {
    private QrApi api;

    private String token;
    private String orderId;

    public CreateStorePrizeQRAsyncTask(Context ctx, AsyncTaskResultListener<CreateStorePrizeQRResult> resultListener,
            String token,
            String orderId) {
        super(ctx, resultListener);
        this.api = new QrApi(ctx);

        this.token = token;
        this.orderId = orderId;
    }

    @Override
    protected CreateStorePrizeQRResult onExecute() throws Exception {
        // The endpoint here is createPrize, while the gift and package tasks call createStoreGift
        // and createStoreGoods with the same two arguments.
        String jsonResult = api.createPrize(token, orderId);
        CreateStorePrizeQRResult result = JSONUtils.fromJson(jsonResult, CreateStorePrizeQRResult.class);
        return result;
    }
}
