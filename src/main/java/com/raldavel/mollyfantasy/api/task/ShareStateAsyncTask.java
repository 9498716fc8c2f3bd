/*
 * Fetches the share state of one store for a user token. The constructor builds a dedicated
 * AssignmentApi from the context and keeps both arguments. onExecute makes one todayShareState
 * call and maps the JSON reply onto ShareStateResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.ShareStateResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ShareStateAsyncTask extends BaseAsyncTask<ShareStateResult> {
	private String token;
	private int storeId;
	private AssignmentApi api;
	
	public ShareStateAsyncTask(Context ctx,
			AsyncTaskResultListener<ShareStateResult> resultListener,
			String token, int storeId) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		
		this.token = token;
		this.storeId = storeId;
	}

	@Override
	protected ShareStateResult onExecute() throws Exception {
		// Exceptions from the call or from parsing are not caught here; they leave onExecute
		// through its throws clause.
		String jsonResult = api.todayShareState(token, storeId);
		ShareStateResult result = JSONUtils
				.fromJson(jsonResult, ShareStateResult.class);
		return result;
	}

}
