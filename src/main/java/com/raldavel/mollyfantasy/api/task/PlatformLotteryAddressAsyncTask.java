/*
 * Requests the prize address for a platform lottery order, identified by a token and an order id,
 * and turns the JSON reply into a PlatformGiftAddressResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.PlatformGiftAddressResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 平台抽奖获奖地址
 * 
 */
public class PlatformLotteryAddressAsyncTask extends
		BaseAsyncTask<PlatformGiftAddressResult> {
	private String token, orderId;

	/**
	 * A ServerApi created in the constructor for this task alone, separate from the serverApi
	 * field that other tasks inherit; onExecute calls its getPlatfromLotteryAddress.
	 */
	private ServerApi api;

	public PlatformLotteryAddressAsyncTask(
			Context ctx,
			AsyncTaskResultListener<PlatformGiftAddressResult> resultListener,
			String token, String orderId) {
		super(ctx, resultListener);
		api = new ServerApi(ctx);
		this.token = token;
		this.orderId = orderId;
	}

	@Override
	protected PlatformGiftAddressResult onExecute() throws Exception {
		// The token goes first and the orderId second; both are Strings, so the compiler would not
		// catch the two being swapped.
		String jsonResult = api.getPlatfromLotteryAddress(token, orderId);
		PlatformGiftAddressResult result = JSONUtils.fromJson(jsonResult,
				PlatformGiftAddressResult.class);
		return result;
	}
}
