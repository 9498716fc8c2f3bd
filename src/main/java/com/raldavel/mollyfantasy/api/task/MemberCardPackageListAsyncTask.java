/*
 * Loads the member card package list for a store. The constructor keeps the token and storeId,
 * along with a new MemberCardApi. onExecute calls packageList and parses the JSON into a
 * MemberCardPackageListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MemberCardApi;
import com.raldavel.mollyfantasy.api.result.MemberCardPackageListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MemberCardPackageListAsyncTask extends
		BaseAsyncTask<MemberCardPackageListResult> {

	private MemberCardApi api;
	private String token;
	private int storeId;

	public MemberCardPackageListAsyncTask(
			Context ctx,
			AsyncTaskResultListener<MemberCardPackageListResult> resultListener,
			String token, int storeId) {
		super(ctx, resultListener);
		this.api = new MemberCardApi(ctx);
		this.token = token;
		this.storeId = storeId;
	}

	@Override
	protected MemberCardPackageListResult onExecute() throws Exception {
		// Takes the same inputs as MemberCardInfoAsyncTask but makes a different MemberCardApi
		// call and returns a different result type.
		String jsonResult = api.packageList(token, storeId);
		MemberCardPackageListResult result = JSONUtils.fromJson(jsonResult,
				MemberCardPackageListResult.class);
		return result;
	}
}
