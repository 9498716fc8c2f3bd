/*
 * Asks StoreApi for the number of stores in each province and parses the JSON reply into
 * GetProvinceStoreResult. The request takes no arguments, so every instance sends the same call.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.GetProvinceStoreResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 各省店铺数量
 * 
 */
public class ProvinceStoreAsyncTask extends
		BaseAsyncTask<GetProvinceStoreResult> {
	private StoreApi api;

	/**
	 * Only the context and listener are needed; the same context is also used to build the
	 * StoreApi.
	 */
	public ProvinceStoreAsyncTask(Context ctx,
			AsyncTaskResultListener<GetProvinceStoreResult> resultListener) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);
	}

	@Override
	protected GetProvinceStoreResult onExecute() throws Exception {
		String jsonResult = api.getStoreCountOfProvince();
		GetProvinceStoreResult result = JSONUtils.fromJson(jsonResult,
				GetProvinceStoreResult.class);
		return result;
	}
}
