/*
 * Fetches a page of gift categories for a store through a StoreApi created per task, converting
 * the JSON from storeMallCategoryList into a StoreGiftCategoryResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftCategoryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreGiftCategoryAsyncTask extends BaseAsyncTask<StoreGiftCategoryResult> {
	private StoreApi api;
	/**
	 * All three are ints held until onExecute, so the constructor's argument order (storeId, page,
	 * num) is the only guard against mixing them up.
	 */
	private int storeId, page, num;

	public StoreGiftCategoryAsyncTask(Context ctx,
			AsyncTaskResultListener<StoreGiftCategoryResult> resultListener,
			int storeId, int page, int num) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);
		
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected StoreGiftCategoryResult onExecute() throws Exception {
		String jsonResult = api.storeMallCategoryList(storeId, page, num);
		StoreGiftCategoryResult result = JSONUtils.fromJson(jsonResult, StoreGiftCategoryResult.class);
		return result;
	}

}
