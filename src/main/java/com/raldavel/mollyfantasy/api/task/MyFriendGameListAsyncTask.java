/*
 * Loads a page of games for the user's friends. The constructor keeps token, os, page and num,
 * along with a new GameApi. onExecute calls myFrendGames and parses the JSON into a
 * GameListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyFriendGameListAsyncTask extends BaseAsyncTask<GameListResult> {

	private GameApi api;
	private String token;
	private String os;
	private int page;
	private int num;

	public MyFriendGameListAsyncTask(Context ctx,
			AsyncTaskResultListener<GameListResult> resultListener,
			String token, String os, int page, int num) {
		super(ctx, resultListener);
		this.api = new GameApi(ctx);
		this.token = token;
		this.os = os;
		this.page = page;
		this.num = num;
	}

	@Override
	protected GameListResult onExecute() throws Exception {
		// os comes from the caller here, whereas MyGameListAsyncTask fixes it to "android".
		String jsonResult = api.myFrendGames(token, os, page, num);
		GameListResult result = JSONUtils.fromJson(jsonResult,
				GameListResult.class);
		return result;
	}

}
