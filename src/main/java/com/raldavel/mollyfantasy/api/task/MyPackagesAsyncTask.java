/*
 * Fetches packages for a store: the constructor stores the token, store id, page, page size and
 * sort code, and onExecute passes them unchanged to ServerApi.myPackages. It then parses the JSON
 * text it gets back into a MyPackageResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.MyPackageResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyPackagesAsyncTask extends BaseAsyncTask<MyPackageResult> {
	private ServerApi api;
	private String token;
	private int storeId;
	private int page;
	private int num;
	private int sort;

	public MyPackagesAsyncTask(Context ctx,
			AsyncTaskResultListener<MyPackageResult> resultListener,
			String token, int storeId, int page, int num, int sort) {
		super(ctx, resultListener);
		api = new ServerApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
		this.sort = sort;
	}

	@Override
	protected MyPackageResult onExecute() throws Exception {
		// Exceptions from the request or from parsing are not caught here, so they leave onExecute
		// through its throws clause.
		String jsonResult = api.myPackages(token, storeId, page, num, sort);
		MyPackageResult result = JSONUtils.fromJson(jsonResult,
				MyPackageResult.class);
		return result;
	}

}
