/*
 * Follows the same steps as the gift QR task, but calls QrApi.createStoreGoods and parses the
 * reply into CreateStorePackageQRResult. Fields are set once in the constructor and read only in
 * onExecute.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.CreateStorePackageQRResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取线下物品二维码
 */
public class CreateStorePackageQRAsyncTask extends BaseAsyncTask<CreateStorePackageQRResult> {
    private QrApi api;

    private String token;
    private String orderId;

    public CreateStorePackageQRAsyncTask(Context ctx,
            AsyncTaskResultListener<CreateStorePackageQRResult> resultListener,
            String token,
            String orderId) {
        super(ctx, resultListener);
        // Each task instance builds its own QrApi from the caller's Context.
        this.api = new QrApi(ctx);

        this.token = token;
        this.orderId = orderId;
    }

    @Override
    protected CreateStorePackageQRResult onExecute() throws Exception {
        String jsonResult = api.createStoreGoods(token, orderId);
        // The parsed object is returned directly, with no null or status check in this method.
        CreateStorePackageQRResult result = JSONUtils.fromJson(jsonResult, CreateStorePackageQRResult.class);
        return result;
    }
}
