/*
 * Loads a page of the user's coupons at a store. The constructor keeps token, storeId, page and
 * num, along with a new ServerApi. onExecute calls myCoupons and parses the JSON into a
 * MyCouponResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.MyCouponResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyCouponsAsyncTask extends BaseAsyncTask<MyCouponResult> {

	private ServerApi api;
	private String token;
	private int storeId;
	private int page;
	private int num;

	public MyCouponsAsyncTask(Context ctx,
			AsyncTaskResultListener<MyCouponResult> resultListener,
			String token, int storeId, int page, int num) {
		super(ctx, resultListener);
		// This task builds its own ServerApi from the context rather than using the inherited
		// serverApi field that LoginAsyncTask uses.
		this.api = new ServerApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyCouponResult onExecute() throws Exception {
		String jsonResult = api.myCoupons(token, storeId, page, num);
		MyCouponResult result = JSONUtils.fromJson(jsonResult,
				MyCouponResult.class);
		return result;
	}

}
