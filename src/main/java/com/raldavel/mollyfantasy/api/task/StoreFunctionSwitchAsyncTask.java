/*
 * Fetches the function-switch settings of one store, using only the store id and no token, and
 * parses the StoreApi reply into a StoreFunctionSwitchResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.StoreFunctionSwitchResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreFunctionSwitchAsyncTask extends BaseAsyncTask<StoreFunctionSwitchResult> {

	private int storeId;
	private StoreApi api;
	
	public StoreFunctionSwitchAsyncTask(Context ctx, 
			AsyncTaskResultListener<StoreFunctionSwitchResult> resultListener,
			int storeId) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);

		this.storeId = storeId;
	}

	@Override
	protected StoreFunctionSwitchResult onExecute() throws Exception {
		// Any exception from getFunctionSwitch or from fromJson is not caught and leaves onExecute
		// through its throws clause.
		String jsonResult = api.getFunctionSwitch(storeId);
		StoreFunctionSwitchResult result = JSONUtils.fromJson(jsonResult, StoreFunctionSwitchResult.class);
		return result;
	}
}
