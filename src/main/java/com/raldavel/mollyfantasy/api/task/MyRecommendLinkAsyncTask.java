/*
 * Asks AssignmentApi.myRecommendLink for the link tied to the given token and parses the reply
 * into a MyRecommendLinkResult; the token is the only request input.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.MyRecommendLinkResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取我的链接
 */
public class MyRecommendLinkAsyncTask extends
				BaseAsyncTask<MyRecommendLinkResult> {
	private AssignmentApi api;
	private String token;

	public MyRecommendLinkAsyncTask(Context ctx, AsyncTaskResultListener<MyRecommendLinkResult> resultListener, String token) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
	}

	@Override
	protected MyRecommendLinkResult onExecute() throws Exception {
		// Whatever myRecommendLink returns goes straight to JSONUtils.fromJson with no check on
		// its content.
		String jsonResult = api.myRecommendLink(token); 
		MyRecommendLinkResult result = JSONUtils.fromJson(jsonResult, MyRecommendLinkResult.class);
		return result;
	}

}
