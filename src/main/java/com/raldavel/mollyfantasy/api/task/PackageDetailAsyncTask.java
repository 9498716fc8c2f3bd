/*
 * Loads one package's details from ServerApi.packageDetail and decodes them into a
 * PackageDetailResult. The isSeckill flag is forwarded together with the token and package id.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.PackageDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PackageDetailAsyncTask extends BaseAsyncTask<PackageDetailResult> {
	private ServerApi api;
	private String token;
	private int packageId;
	private boolean isSeckill;

	public PackageDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<PackageDetailResult> resultListener,
			String token, int packageId, boolean isSeckill) {
		super(ctx, resultListener);
		api = new ServerApi(ctx);
		this.token = token;
		this.packageId = packageId;
		this.isSeckill = isSeckill;
	}

	@Override
	protected PackageDetailResult onExecute() throws Exception {
		// isSeckill is the third argument and is passed as received; parsing does not depend on
		// it, since both flag values map to PackageDetailResult.
		String jsonResult = api.packageDetail(token, packageId, isSeckill);
		PackageDetailResult result = JSONUtils.fromJson(jsonResult,
				PackageDetailResult.class);
		return result;
	}

}
