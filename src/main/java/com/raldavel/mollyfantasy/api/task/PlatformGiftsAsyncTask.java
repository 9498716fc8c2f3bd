/*
 * Loads one page of platform store gifts, optionally only seckill ones, filtered by category and
 * ordered by a sort code. The constructor stores the query and creates a PlatformStoreApi.
 * onExecute passes the query to storeGiftList and maps the JSON reply onto StoreGiftResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 平台商品
 * 
 */
public class PlatformGiftsAsyncTask extends BaseAsyncTask<StoreGiftResult> {
	private int page, num, sort, categoryId;

	private boolean isSeckill;

	private PlatformStoreApi api;

	/**
	 * Parameters arrive in the order isSeckill, categoryId, page, num, sort. This differs from the
	 * field declarations but matches the storeGiftList call, so each value reaches the right slot.
	 */
	public PlatformGiftsAsyncTask(Context ctx, AsyncTaskResultListener<StoreGiftResult> resultListener, boolean isSeckill,int categoryId,
			int page, int num,  int sort) {
		super(ctx, resultListener);
		api = new PlatformStoreApi(ctx);
		this.isSeckill = isSeckill;
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
		this.sort = sort;
	}

	@Override
	protected StoreGiftResult onExecute() throws Exception {
		String jsonResult = api.storeGiftList(isSeckill, categoryId, page, num, sort);
		StoreGiftResult result = JSONUtils.fromJson(jsonResult, StoreGiftResult.class);
		return result;
	}
}
