/*
 * Fetches one page of packages for a store from ServerApi.getPackageList and parses the JSON into
 * a PackageListResult. All six request values come from the constructor and go to the API in the
 * order token, storeId, isSeckill, page, num, sort.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.PackageListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PackageListAsyncTask extends BaseAsyncTask<PackageListResult> {
	private ServerApi api;
	private String token;
	private int storeId;
	/**
	 * Unlike MyPackagesAsyncTask, this request adds the isSeckill flag to the store, paging and
	 * sort inputs.
	 */
	private boolean isSeckill;
	private int page;
	private int num;
	private int sort;

	public PackageListAsyncTask(Context ctx,
			AsyncTaskResultListener<PackageListResult> resultListener,
			String token, int storeId, boolean isSeckill, int page, int num,
			int sort) {
		super(ctx, resultListener);
		api = new ServerApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.isSeckill = isSeckill;
		this.page = page;
		this.num = num;
		this.sort = sort;
	}

	@Override
	protected PackageListResult onExecute() throws Exception {
		String jsonResult = api.getPackageList(token, storeId, isSeckill, page,
				num, sort);
		PackageListResult result = JSONUtils.fromJson(jsonResult,
				PackageListResult.class);
		return result;
	}

}
