/*
 * Posts a reply with text content to one timeline entry under a user token, using a CircleApi
 * created per task, and parses the reply into BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TimelineReplyAsyncTask extends BaseAsyncTask<BaseResult> {

	private CircleApi api;
	private String token;
	private int timelineId;
	private String content;
	
	public TimelineReplyAsyncTask(Context ctx, 
			AsyncTaskResultListener<BaseResult> resultListener,
			String token, int timelineId, String content) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		
		this.token = token;
		this.timelineId = timelineId;
		// content is stored unchanged; an empty or null string is not rejected here and is passed
		// on to timeLineReply.
		this.content = content;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		String jsonResult = api.timeLineReply(token, timelineId, content);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
