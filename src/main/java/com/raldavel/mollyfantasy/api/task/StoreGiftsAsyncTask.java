/*
 * Fetches one page of a store's gift list, filtered by category and the seckill flag and ordered
 * by a sort value, and parses the StoreGiftResult from the StoreApi reply.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreGiftsAsyncTask extends
		BaseAsyncTask<StoreGiftResult> {

	private StoreApi api;
	private int storeId, categoryId, page, num, sort;
	private boolean isSeckill;
	
	/**
	 * Constructor order is storeId, isSeckill, categoryId, page, num, sort, and storeGiftList
	 * receives the same order. Five of the six are ints, so a swapped pair still compiles.
	 */
	public StoreGiftsAsyncTask(Context ctx, AsyncTaskResultListener<StoreGiftResult> resultListener,
			int storeId, boolean isSeckill, final int categoryId, int page, int num, int sort) {
		super(ctx, resultListener);
		this.api = new StoreApi(ctx);
		
		this.storeId = storeId;
		this.isSeckill = isSeckill;
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
		this.sort = sort;
	}

	@Override
	protected StoreGiftResult onExecute() throws Exception {
		String jsonResult = api.storeGiftList(storeId, isSeckill, categoryId, page, num, sort);
		StoreGiftResult result = JSONUtils.fromJson(jsonResult, StoreGiftResult.class);
		return result;
	}

}
