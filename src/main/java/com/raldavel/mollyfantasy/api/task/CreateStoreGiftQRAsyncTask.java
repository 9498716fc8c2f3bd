/*
 * Requests a gift QR payload from QrApi for one order and turns the JSON reply into a
 * CreateStoreGiftQRResult. The constructor only stores the token and order id and builds the QrApi
 * from the same Context. No request is sent until onExecute runs.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.CreateStoreGiftQRResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取线下礼品二维码
 */
public class CreateStoreGiftQRAsyncTask extends BaseAsyncTask<CreateStoreGiftQRResult> {
    private QrApi api;

    private String token;
    private String orderId;

    public CreateStoreGiftQRAsyncTask(Context ctx, AsyncTaskResultListener<CreateStoreGiftQRResult> resultListener,
            String token,
            String orderId) {
        super(ctx, resultListener);
        this.api = new QrApi(ctx);

        this.token = token;
        this.orderId = orderId;
    }

    @Override
    protected CreateStoreGiftQRResult onExecute() throws Exception {
        // Neither argument is checked here, so a null token or order id reaches
        // QrApi.createStoreGift as given.
        String jsonResult = api.createStoreGift(token, orderId);
        // Any exception from the call or from parsing leaves onExecute, as its throws clause
        // allows.
        CreateStoreGiftQRResult result = JSONUtils.fromJson(jsonResult, CreateStoreGiftQRResult.class);
        return result;
    }
}
