/*
 * Loads the user's member card info at a store. The constructor keeps the token and storeId, along
 * with a new MemberCardApi. onExecute calls cardInfo and parses the JSON into a
 * MemberCardInfoResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MemberCardApi;
import com.raldavel.mollyfantasy.api.result.MemberCardInfoResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MemberCardInfoAsyncTask extends
		BaseAsyncTask<MemberCardInfoResult> {

	private MemberCardApi api;
	private String token;
	private int storeId;

	public MemberCardInfoAsyncTask(Context ctx,
			AsyncTaskResultListener<MemberCardInfoResult> resultListener,
			String token, int storeId) {
		super(ctx, resultListener);
		this.api = new MemberCardApi(ctx);
		this.token = token;
		this.storeId = storeId;
	}

	@Override
	protected MemberCardInfoResult onExecute() throws Exception {
		// Exceptions from the request or the parsing are not caught and leave onExecute.
		String jsonResult = api.cardInfo(token, storeId);
		MemberCardInfoResult result = JSONUtils.fromJson(jsonResult,
				MemberCardInfoResult.class);
		return result;
	}
}
