/*
 * Loads a page of the user's lottery records at a store. The constructor keeps token, storeId,
 * page and num, along with a new ServerApi. onExecute calls myLottery and parses the JSON into a
 * MyLotteryResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.MyLotteryResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyLotterysAsyncTask extends BaseAsyncTask<MyLotteryResult> {

	private ServerApi api;
	private String token;
	private int storeId;
	private int page;
	private int num;

	public MyLotterysAsyncTask(Context ctx,
			AsyncTaskResultListener<MyLotteryResult> resultListener,
			String token, int storeId, int page, int num) {
		super(ctx, resultListener);
		this.api = new ServerApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyLotteryResult onExecute() throws Exception {

		// Follows the same arguments and flow as MyCouponsAsyncTask; only the ServerApi call and
		// the result type differ.
		String jsonResult = api.myLottery(token, storeId, page, num);
		MyLotteryResult result = JSONUtils.fromJson(jsonResult,
				MyLotteryResult.class);
		return result;
	}

}
