/*
 * Submits a delivery address for an order. The constructor captures the token, the order id, three
 * region ids and the address, mobile and consignee strings. onExecute forwards all of them to
 * submitPlatformLotteryAddress on a ServerApi created for this task and parses the reply into
 * BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class SubmitPlatformGiftAddressAsyncTask extends BaseAsyncTask<BaseResult> {

	private ServerApi api;
	private String token;
	private String orderId;
	private int provinceId;
	private int cityId;
	private int areaId;
	private String address;
	private String mobile;
	private String consignee;
	
	public SubmitPlatformGiftAddressAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener,
			String token, String orderId, int provinceId, int cityId, int areaId,
			String address, String mobile, String consignee) {
		super(ctx, resultListener);
		
		// This task keeps its own ServerApi in the field api rather than the serverApi name used
		// by other tasks in this package.
		api = new ServerApi(ctx);
		
		this.token = token;
		this.orderId = orderId;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.areaId = areaId;
		this.address = address;
		this.mobile = mobile;
		this.consignee = consignee;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// provinceId, cityId and areaId are adjacent ints, and address, mobile and consignee are
		// adjacent Strings, so a swap inside either group compiles and sends misplaced data.
		String jsonResult = api.submitPlatformLotteryAddress(token, orderId, provinceId,
				cityId, areaId, address, mobile, consignee);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
