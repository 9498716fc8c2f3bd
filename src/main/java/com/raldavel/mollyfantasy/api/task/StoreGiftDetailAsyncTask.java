/*
 * Loads the detail of one gift by id via a task-owned StoreApi, with an isSeckill flag held as an
 * int and forwarded unchanged, and returns the parsed StoreGiftDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.StoreGiftDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreGiftDetailAsyncTask extends BaseAsyncTask<StoreGiftDetailResult> {

	private StoreApi api;
	/**
	 * isSeckill is an int here, while StoreGiftsAsyncTask takes a boolean; the value reaches
	 * storeGiftDetail exactly as the caller passed it.
	 */
	private int giftId, isSeckill;
	
	public StoreGiftDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<StoreGiftDetailResult> resultListener, int giftId, int isSeckill) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);
	
		this.giftId = giftId;
		this.isSeckill = isSeckill;
	}

	@Override
	protected StoreGiftDetailResult onExecute() throws Exception {
		String jsonResult = api.storeGiftDetail(giftId, isSeckill);
		StoreGiftDetailResult result = JSONUtils.fromJson(jsonResult, StoreGiftDetailResult.class);
		return result;
	}

}
