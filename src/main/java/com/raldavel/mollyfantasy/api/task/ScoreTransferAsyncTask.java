/*
 * Moves points between a store member card and the app. The constructor records the token, store
 * id, direction and amount, and onExecute sends them to MemberCardApi.scoreTransfer, parsing the
 * reply as a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MemberCardApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 积分划转
 * 
 */
public class ScoreTransferAsyncTask extends BaseAsyncTask<BaseResult> {

	public static final String TO_CARD = "card";// 划转入会员卡

	public static final String TO_APP = "app";// 划转入应用

	private MemberCardApi api;

	private String token;

	private int storeId;

	/**
	 * Direction of the transfer, meant to be TO_CARD or TO_APP; any other String is forwarded
	 * unchanged.
	 */
	private String to;

	/**
	 * Sent as given; zero or negative amounts are not filtered here.
	 */
	private int amount;

	public ScoreTransferAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, String token,
			int storeId, String to, int amount) {
		super(ctx, resultListener);
		api = new MemberCardApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.to = to;
		this.amount = amount;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		String jsonResult = api.scoreTransfer(token, storeId, to, amount);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}
}
