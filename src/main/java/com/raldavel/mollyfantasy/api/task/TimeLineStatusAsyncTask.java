/*
 * Fetches the timeline status for the user identified by token via a task-owned CircleApi and
 * returns it parsed as TimeLineStatusResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.TimeLineStatusResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TimeLineStatusAsyncTask extends BaseAsyncTask<TimeLineStatusResult> {

	private CircleApi api;
	private String token;

	public TimeLineStatusAsyncTask(Context ctx, 
			AsyncTaskResultListener<TimeLineStatusResult> resultListener,
			String token) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		
		this.token = token;
	}

	@Override
	protected TimeLineStatusResult onExecute() throws Exception {
		// token is the only input; it is sent exactly as passed to the constructor, with no null
		// or empty check.
		String jsonResult = api.getTimeLineStatus(token);
		TimeLineStatusResult result = JSONUtils.fromJson(jsonResult, TimeLineStatusResult.class);
		return result;
	}

}
