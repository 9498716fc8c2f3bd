/*
 * Asks the server to remove the binding between the caller and one store. The constructor captures
 * a token and a store id and builds its own StoreApi. onExecute then sends one request and parses
 * the JSON reply into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UnBindStoreAsyncTask extends BaseAsyncTask<BaseResult> {
    private StoreApi api;

    private String token;

    private int storeId;

    public UnBindStoreAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, int storeId) {
        super(ctx, resultListener);
        api = new StoreApi(ctx);
        this.token = token;
        this.storeId = storeId;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Network or parse exceptions are not caught here; they propagate out of onExecute to the
        // base task.
        String jsonResult = api.unBindStore(token, storeId);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
