/*
 * Loads a page of the user's game gifts. The constructor keeps token, page and num, along with a
 * new GameApi. onExecute calls myGameGifts and parses the JSON into a MyGameGiftListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.MyGameGiftListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyGameGiftAsyncTask extends BaseAsyncTask<MyGameGiftListResult> {

	private GameApi api;
	private String token;
	private int page;
	private int num;

	public MyGameGiftAsyncTask(Context ctx,
			AsyncTaskResultListener<MyGameGiftListResult> resultListener,
			String token, int page, int num) {
		super(ctx, resultListener);
		this.api = new GameApi(ctx);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyGameGiftListResult onExecute() throws Exception {
		// page and num are forwarded unchanged, and no store id is sent.
		String jsonResult = api.myGameGifts(token, page, num);
		MyGameGiftListResult result = JSONUtils.fromJson(jsonResult,
				MyGameGiftListResult.class);
		return result;
	}

}
