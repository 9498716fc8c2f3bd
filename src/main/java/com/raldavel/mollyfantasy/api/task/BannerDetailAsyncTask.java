/*
 * Loads one banner's details from BannerApi given the banner id and a source value, and parses the
 * JSON into a BannerDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.BannerApi;
import com.raldavel.mollyfantasy.api.result.BannerDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 轮播图详情
 */
public class BannerDetailAsyncTask extends BaseAsyncTask<BannerDetailResult> {
    private BannerApi api;

    private int bannerId;
    /**
     * An int passed straight through to bannerDetail; its allowed values are not checked in this
     * class.
     */
    private int source;

    public BannerDetailAsyncTask(Context ctx, AsyncTaskResultListener<BannerDetailResult> resultListener, int bannerId, int source) {
        super(ctx, resultListener);

        this.api = new BannerApi(ctx);

        this.bannerId = bannerId;
        this.source = source;
    }

    @Override
    protected BannerDetailResult onExecute() throws Exception {
        // Order matters: the banner id is the first argument and source the second, and both are
        // ints, so a swap would still compile.
        String jsonResult = api.bannerDetail(bannerId, source);
        BannerDetailResult result = JSONUtils.fromJson(jsonResult, BannerDetailResult.class);
        return result;
    }
}
