/*
 * Refreshes the state tied to an exchange code. ExchangeApi.refreshExchangeState receives the
 * token and code, and its JSON reply becomes a RefreshExchangeStateResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ExchangeApi;
import com.raldavel.mollyfantasy.api.result.RefreshExchangeStateResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class RefreshExchangeStateAsyncTask extends BaseAsyncTask<RefreshExchangeStateResult> {
	private String token;

	/**
	 * Passed after the token; because both are Strings, a swapped order would still compile and
	 * send each value in the wrong slot.
	 */
	private String code;

	private ExchangeApi api;

	public RefreshExchangeStateAsyncTask(Context ctx,
			AsyncTaskResultListener<RefreshExchangeStateResult> resultListener, String token,
			String code) {
		super(ctx, resultListener);
		api = new ExchangeApi(ctx);
		this.token = token;
		this.code = code;
	}

	@Override
	protected RefreshExchangeStateResult onExecute() throws Exception {
		String jsonResult = api.refreshExchangeState(token, code);
		RefreshExchangeStateResult result = JSONUtils.fromJson(jsonResult,
				RefreshExchangeStateResult.class);
		return result;
	}
}
