/*
 * Binds the user identified by a token to a store: StoreApi.bindStore receives the token and store
 * id kept from construction, and the JSON reply becomes a plain BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 绑定门店
 */
public class BindStoreAsyncTask extends BaseAsyncTask<BaseResult> {
    private StoreApi api;

    private String token;
    private int storeId;

    public BindStoreAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, int storeId) {
        super(ctx, resultListener);

        this.api = new StoreApi(ctx);

        this.token = token;
        this.storeId = storeId;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // This method does not inspect the BaseResult; whether binding succeeded is left to the
        // listener.
        String jsonResult = api.bindStore(token, storeId);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
