/*
 * Loads a page of the user's games. The constructor keeps token, page and num, along with a new
 * GameApi. onExecute calls myGameList and parses the JSON into a GameListResult, the same type
 * that MyFriendGameListAsyncTask returns.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyGameListAsyncTask extends BaseAsyncTask<GameListResult> {

	private GameApi api;
	private String token;
	private int page;
	private int num;

	public MyGameListAsyncTask(Context ctx,
			AsyncTaskResultListener<GameListResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		this.api = new GameApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected GameListResult onExecute() throws Exception {
		// The os argument is always the literal "android", and callers cannot change it.
		String jsonResult = api.myGameList(token, "android", page, num);
		GameListResult result = JSONUtils.fromJson(jsonResult,
				GameListResult.class);
		return result;
	}

}
