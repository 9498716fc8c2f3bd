/*
 * Loads a page of the user's friends. The constructor keeps token, page and num, along with a new
 * CircleApi. onExecute calls myFriends and parses the JSON into a MyFriendsResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.MyFriendsResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyFriendsAsyncTask extends BaseAsyncTask<MyFriendsResult> {

	private CircleApi api;
	private String token;
	private int page;
	private int num;

	public MyFriendsAsyncTask(Context ctx,
			AsyncTaskResultListener<MyFriendsResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		this.api = new CircleApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyFriendsResult onExecute() throws Exception {
		// Exceptions from the request or the parsing are not caught and leave onExecute.
		String jsonResult = api.myFriends(token, page, num);
		MyFriendsResult result = JSONUtils.fromJson(jsonResult,
				MyFriendsResult.class);
		return result;
	}

}
