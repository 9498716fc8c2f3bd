/*
 * Claims one game gift for the user. GameApi.receiveGift is called with the token and gift id, and
 * the reply is parsed only as a BaseResult, with no gift-specific fields.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.GameApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 扭蛋领取
 * 
 */
public class ReceiveGameGiftAsyncTask extends BaseAsyncTask<BaseResult> {
	private String token;
	/**
	 * Identifier of the gift to claim, forwarded to receiveGift unchanged.
	 */
	private int gameGiftId;

	private GameApi api;

	public ReceiveGameGiftAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, String token, int gameGiftId) {
		super(ctx, resultListener);
		api = new GameApi(ctx);
		this.token = token;
		this.gameGiftId = gameGiftId;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		String jsonResult = api.receiveGift(token, gameGiftId);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}
}
