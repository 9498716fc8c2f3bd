/*
 * Queries the stock of one goods item for a city with the user token, through a task-owned
 * MallApi, and parses the reply into StoreStockResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.StoreStockResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreStockAsyncTask extends BaseAsyncTask<StoreStockResult> {

	private String token;
	private int cityId;
	private int goodsId;
	private MallApi api;
	
	public StoreStockAsyncTask(Context ctx,
			AsyncTaskResultListener<StoreStockResult> resultListener,
			 String token, int cityId, int goodsId) {
		super(ctx, resultListener);
		api = new MallApi(ctx);
		
		this.token = token;
		this.cityId = cityId;
		this.goodsId = goodsId;
	}

	@Override
	protected StoreStockResult onExecute() throws Exception {
		// cityId comes before goodsId. Both are ints, so a swap compiles and queries the wrong
		// item.
		String jsonResult = api.storeStock( token, cityId, goodsId);
		StoreStockResult result = JSONUtils.fromJson(jsonResult , StoreStockResult.class);
		return result;
	}

}
