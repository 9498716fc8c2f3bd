/*
 * Requests store data by city for one province via StoreApi.getStoreCountOfCity and parses the
 * JSON into a CityStoreResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.CityStoreResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 某城市的门店
 */
public class CityStoreAsyncTask extends BaseAsyncTask<CityStoreResult> {
    private StoreApi api;

    /**
     * Despite the class name, the only input is a province id, forwarded unchanged.
     */
    private int provinceId;

    public CityStoreAsyncTask(Context ctx, AsyncTaskResultListener<CityStoreResult> resultListener, int provinceId) {
        super(ctx, resultListener);

        this.api = new StoreApi(ctx);

        this.provinceId = provinceId;
    }

    @Override
    protected CityStoreResult onExecute() throws Exception {
        // No token is sent; the request depends only on the province id.
        String jsonResult = api.getStoreCountOfCity(provinceId);
        CityStoreResult result = JSONUtils.fromJson(jsonResult, CityStoreResult.class);
        return result;
    }
}
