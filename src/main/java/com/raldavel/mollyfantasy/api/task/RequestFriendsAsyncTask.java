/*
 * Fetches one page of friend requests for the token through CircleApi.requestFriends and maps the
 * reply into RequestFriendsResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.RequestFriendsResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 请求好友
 */
public class RequestFriendsAsyncTask extends
		BaseAsyncTask<RequestFriendsResult> {

	private CircleApi api;

	/**
	 * page and num pass straight through; the task does not check that either is positive.
	 */
	private int page, num;

	private String token;

	public RequestFriendsAsyncTask(Context ctx,
			AsyncTaskResultListener<RequestFriendsResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected RequestFriendsResult onExecute() throws Exception {
		// Exceptions from the call or from parsing are not caught, so they leave through
		// onExecute's throws clause.
		String jsonResult = api.requestFriends(token, page, num);
		RequestFriendsResult result = JSONUtils.fromJson(jsonResult,
				RequestFriendsResult.class);
		return result;
	}
}
