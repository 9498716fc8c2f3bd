/*
 * Triggers an online attendance request for a store through AssignmentApi.triggerOnlineAttendance
 * and reads the reply only as a BaseResult. Nothing beyond what BaseResult maps is kept.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class OnlineSignInAsyncTask extends
			BaseAsyncTask<BaseResult> {
	private AssignmentApi api;
	private String token;
	private int storeId;

	public OnlineSignInAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, String token, int storeId) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.storeId = storeId;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// Nothing in this class records whether the request already ran, so it does not stop a
		// second request for the same store.
		String jsonResult = api.triggerOnlineAttendance(token, storeId);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
