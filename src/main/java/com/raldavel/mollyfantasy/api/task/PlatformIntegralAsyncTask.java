/*
 * Retrieves a page of the user's platform integral log for a token, page and num. It builds no API
 * object of its own; it calls getPlatformIntegralLog on the serverApi field inherited from
 * BaseAsyncTask and decodes the reply into GetIntegralLogResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 平台积分记录
 * 
 */
public class PlatformIntegralAsyncTask extends BaseAsyncTask<GetIntegralLogResult> {
	private String token;
	private int page, num;

	public PlatformIntegralAsyncTask(Context ctx,
			AsyncTaskResultListener<GetIntegralLogResult> resultListener, String token, int page,
			int num) {
		super(ctx, resultListener);
		this.token = token;
		this.page = page;
		this.num = num;
	}

	@Override
	protected GetIntegralLogResult onExecute() throws Exception {
		// page and num are forwarded unchanged; nothing here checks that either one is positive.
		String jsonResult = serverApi.getPlatformIntegralLog(token, page, num);
		GetIntegralLogResult result = JSONUtils.fromJson(jsonResult, GetIntegralLogResult.class);
		return result;
	}
}
