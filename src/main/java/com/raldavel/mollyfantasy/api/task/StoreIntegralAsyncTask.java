/*
 * Fetches a page of the user's integral log for one store. Unlike most tasks here, it builds no
 * API object of its own: it passes token, storeId, page and num to the inherited serverApi and
 * parses the reply into GetIntegralLogResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreIntegralAsyncTask extends
		BaseAsyncTask<GetIntegralLogResult> {

	private int storeId;
	private int page;
	private int num;
	private String token;
	
	public StoreIntegralAsyncTask(Context ctx, AsyncTaskResultListener<GetIntegralLogResult> resultListener,
			String token, int storeId, int page, int num) {
		super(ctx, resultListener);
		
		this.token = token;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected GetIntegralLogResult onExecute() throws Exception {
		// page and num are forwarded unchanged; no range check on them happens in this task.
		String jsonResult = serverApi.getStoreIntegralLog(token, storeId, page, num);
		GetIntegralLogResult result = JSONUtils
				.fromJson(jsonResult, GetIntegralLogResult.class);
		return result;
	}

}
