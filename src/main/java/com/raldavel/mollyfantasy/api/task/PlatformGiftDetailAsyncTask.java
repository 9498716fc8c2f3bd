/*
 * Fetches the detail of one platform store gift. The constructor captures the gift id and seckill
 * flag and builds its own PlatformStoreApi. onExecute then sends both values through
 * storeGiftDetail and parses the returned JSON string into a StoreGiftDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 平台商品详情
 * 
 */
public class PlatformGiftDetailAsyncTask extends BaseAsyncTask<StoreGiftDetailResult> {
	private int giftId;

	private PlatformStoreApi api;

    /**
     * An int rather than a boolean, passed to storeGiftDetail unchanged; the gift list task keeps
     * a boolean under the same name.
     */
    private int isSeckill;

	public PlatformGiftDetailAsyncTask(Context ctx, AsyncTaskResultListener<StoreGiftDetailResult> resultListener,
                                       int giftId,int isSeckill) {
		super(ctx, resultListener);
		api = new PlatformStoreApi(ctx);
		this.giftId = giftId;
        this.isSeckill = isSeckill;
	}

	@Override
	protected StoreGiftDetailResult onExecute() throws Exception {
		// Exceptions from the request or from parsing are not caught here; they leave onExecute
		// through its throws clause.
		String jsonResult = api.storeGiftDetail(giftId,isSeckill);
		StoreGiftDetailResult result = JSONUtils.fromJson(jsonResult, StoreGiftDetailResult.class);
		return result;
	}
}
