/*
 * Fetches the brand list from StoreApi.getBrands with no arguments and parses it into
 * GetBrandsResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.GetBrandsResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取品牌列表
 */
public class GetBrandsAsyncTask extends BaseAsyncTask<GetBrandsResult> {
    private StoreApi api;

    /**
     * Only the Context and listener are needed. The StoreApi is built from that same Context.
     */
    public GetBrandsAsyncTask(Context ctx, AsyncTaskResultListener<GetBrandsResult> resultListener) {
        super(ctx, resultListener);
        this.api = new StoreApi(ctx);
    }

    @Override
    protected GetBrandsResult onExecute() throws Exception {
        // No paging or token is sent, so every run makes the same request.
        String jsonResult = api.getBrands();
        GetBrandsResult result = JSONUtils.fromJson(jsonResult, GetBrandsResult.class);
        return result;
    }
}
