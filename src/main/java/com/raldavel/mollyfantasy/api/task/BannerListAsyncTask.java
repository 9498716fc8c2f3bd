/*
 * Loads the banner list for one store through BannerApi.banners and parses the JSON reply into a
 * BannerListResult; no token is needed.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.BannerApi;
import com.raldavel.mollyfantasy.api.result.BannerListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 轮播图列表
 */
public class BannerListAsyncTask extends BaseAsyncTask<BannerListResult> {
    private BannerApi api;

    /**
     * Store whose banners are requested; forwarded as given, with no check for zero or negative
     * ids.
     */
    private int storeId;

    public BannerListAsyncTask(Context ctx, AsyncTaskResultListener<BannerListResult> resultListener, int storeId) {
        super(ctx, resultListener);

        this.api = new BannerApi(ctx);

        this.storeId = storeId;
    }

    @Override
    protected BannerListResult onExecute() throws Exception {
        String jsonResult = api.banners(storeId);
        BannerListResult result = JSONUtils.fromJson(jsonResult, BannerListResult.class);
        return result;
    }
}
