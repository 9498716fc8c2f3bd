/*
 * Searches users by keyword for the token, one page at a time, via CircleApi.searchUser, and
 * decodes the reply into SearchUserResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.SearchUserResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 搜索用户
 * 
 */
public class SearchUserAsyncTask extends BaseAsyncTask<SearchUserResult> {

	private CircleApi api;

	private String token, keyword;

	private int page, num;

	public SearchUserAsyncTask(Context ctx,
			AsyncTaskResultListener<SearchUserResult> resultListener, String token,
			String keyword, int page, int num) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.keyword = keyword;
		this.page = page;
		this.num = num;
	}

	@Override
	protected SearchUserResult onExecute() throws Exception {
		// The order is token, keyword, page, num; token and keyword are both Strings, so swapping
		// them would still compile.
		String jsonResult = api.searchUser(token, keyword, page, num);
		SearchUserResult result = JSONUtils.fromJson(jsonResult, SearchUserResult.class);
		return result;
	}
}
