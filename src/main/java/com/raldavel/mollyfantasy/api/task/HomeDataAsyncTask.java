/*
 * Loads a store's home data off the calling thread. The constructor keeps the token and store id
 * and builds a StoreApi from the context. onExecute sends them to homeData and turns the JSON text
 * into a HomeDataResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.HomeDataResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class HomeDataAsyncTask extends BaseAsyncTask<HomeDataResult> {

	private StoreApi api;
	private String token;
	private int storeId;

	public HomeDataAsyncTask(Context ctx,
			AsyncTaskResultListener<HomeDataResult> resultListener,
			String token, int storeId) {
		super(ctx, resultListener);
		this.api = new StoreApi(ctx);
		this.storeId = storeId;
		this.token = token;
	}

	@Override
	protected HomeDataResult onExecute() throws Exception {
		// Any exception from the request or the parsing is not caught here, so it leaves onExecute
		// through its throws clause.
		String jsonResult = api.homeData(token, storeId);
		HomeDataResult result = JSONUtils.fromJson(jsonResult,
				HomeDataResult.class);
		return result;
	}

}
