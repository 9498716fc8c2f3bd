/*
 * Loads one store's detail by int id through StoreApi.getStoreDetail and returns the parsed
 * StoreDetailResult. No token is sent with this request.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.StoreDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取店铺详情
 */
public class GetStoreDetailAsyncTask extends BaseAsyncTask<StoreDetailResult> {
    private StoreApi api;

    private int storeId;

    public GetStoreDetailAsyncTask(Context ctx, AsyncTaskResultListener<StoreDetailResult> resultListener, int storeId) {
        super(ctx, resultListener);
        this.api = new StoreApi(ctx);

        this.storeId = storeId;
    }

    @Override
    protected StoreDetailResult onExecute() throws Exception {
        // storeId is not range-checked, so zero or negative ids reach the API unchanged.
        String jsonResult = api.getStoreDetail(storeId);
        StoreDetailResult result = JSONUtils.fromJson(jsonResult, StoreDetailResult.class);
        return result;
    }
}
