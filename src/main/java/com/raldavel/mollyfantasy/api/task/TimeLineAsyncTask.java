/*
 * Fetches one page of timeline entries for the user behind token, through a CircleApi created per
 * task, and parses the result into TimeLineResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.TimeLineResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TimeLineAsyncTask extends BaseAsyncTask<TimeLineResult> {

	private int page, num;
	private String token;
	private CircleApi api;
	
	public TimeLineAsyncTask(Context ctx, 
			AsyncTaskResultListener<TimeLineResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected TimeLineResult onExecute() throws Exception {
		// page and num are forwarded unchanged, so paging rules are left to timeLine and its
		// caller.
		String jsonResult = api.timeLine(token, page, num);
		TimeLineResult result = JSONUtils.fromJson(jsonResult, TimeLineResult.class);
		return result;
	}

}
