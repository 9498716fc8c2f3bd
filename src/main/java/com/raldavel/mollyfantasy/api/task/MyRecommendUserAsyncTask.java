/*
 * Pages through the user list that AssignmentApi.myRecommendUser returns for a token, passing page
 * and num through as given and converting the JSON reply to a MyRecommendUserResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.MyRecommendUserResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取我的推广好友列表
 */
public class MyRecommendUserAsyncTask extends
				BaseAsyncTask<MyRecommendUserResult> {
	private AssignmentApi api;
	private String token;
	private int page;
	private int num;
	public MyRecommendUserAsyncTask(Context ctx, AsyncTaskResultListener<MyRecommendUserResult> resultListener,  String token, int page, int num) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyRecommendUserResult onExecute() throws Exception {
		// No bounds are applied to page or num here, so whatever the caller passed, including zero
		// or negative values, reaches the API unchanged.
		String jsonResult = api.myRecommendUser(token, page, num);
		MyRecommendUserResult result = JSONUtils.fromJson(jsonResult,
				MyRecommendUserResult.class);
		return result;
	}

}
