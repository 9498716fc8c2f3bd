/*
 * Fetches the online attendance list for a store and month through
 * AssignmentApi.onlineAttendanceList and maps the JSON into an OnLineSignInListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.OnLineSignInListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class OnlineSignInListAsyncTask extends
			BaseAsyncTask<OnLineSignInListResult> {
	private AssignmentApi api;
	private String token;
	private int storeId;
	/**
	 * Kept as a String and forwarded without parsing, so its format is whatever
	 * onlineAttendanceList expects; this class does no validation on it.
	 */
	private String month;

	public OnlineSignInListAsyncTask(Context ctx,
			AsyncTaskResultListener<OnLineSignInListResult> resultListener, String token, int storeId, String month) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.month=month;
	}

	@Override
	protected OnLineSignInListResult onExecute() throws Exception {
		// The arguments go in the order token, storeId, month, the same as the constructor.
		String jsonResult = api.onlineAttendanceList(token, storeId, month);
		OnLineSignInListResult result = JSONUtils.fromJson(jsonResult, OnLineSignInListResult.class);
		return result;
	}

}
