/*
 * Requests store details through StoreApi.getStoreDetail for a single store id, sending no token,
 * and parses the reply into a PartyReceiveResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.PartyReceiveResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PartyReceiveAsyncTask extends BaseAsyncTask<PartyReceiveResult> {
	private StoreApi api;
	private int storeId;

	public PartyReceiveAsyncTask(Context ctx,
			AsyncTaskResultListener<PartyReceiveResult> resultListener, 
			int storeId) {
		super(ctx, resultListener);
		api = new StoreApi(ctx);
		this.storeId=storeId;
	}

	@Override
	protected PartyReceiveResult onExecute() throws Exception {
		// Only storeId is sent; this task holds no token, so the request carries nothing tied to
		// the caller's session.
		String jsonResult = api.getStoreDetail(storeId);
		PartyReceiveResult result = JSONUtils.fromJson(jsonResult,
				PartyReceiveResult.class);
		return result;
	}

}
