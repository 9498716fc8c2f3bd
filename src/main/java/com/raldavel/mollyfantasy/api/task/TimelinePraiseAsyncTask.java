/*
 * Sends a praise for one timeline entry on behalf of the token's user and returns the generic
 * BaseResult parsed from the CircleApi reply.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TimelinePraiseAsyncTask extends BaseAsyncTask<BaseResult> {

	private CircleApi api;
	private String token;
	private int timelineId;

	public TimelinePraiseAsyncTask(Context ctx, 
			AsyncTaskResultListener<BaseResult> resultListener,
			String token, int timelineId) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.timelineId = timelineId;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// Each execution makes one timelinePraise call with the same fixed token and timelineId.
		String jsonResult = api.timelinePraise(token, timelineId);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
