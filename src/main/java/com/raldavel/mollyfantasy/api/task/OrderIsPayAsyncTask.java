/*
 * Queries MallApi.orderIsPay for an order and parses the JSON reply as an OrderIsPayResult. The
 * request carries the token, a type string and the order id.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.OrderIsPayResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class OrderIsPayAsyncTask extends BaseAsyncTask<OrderIsPayResult> {

	private MallApi api;
	private String token;
	private String type;
	private String orderId;

	public OrderIsPayAsyncTask(Context ctx, AsyncTaskResultListener<OrderIsPayResult> resultListener,
			String token, String type, String orderId) {
		super(ctx, resultListener);
		api = new MallApi(ctx);
		this.token = token;
		this.type = type;
		this.orderId=orderId;
	}

	@Override
	protected OrderIsPayResult onExecute() throws Exception {
		// type sits between token and orderId, matching the constructor; because both are Strings,
		// swapping them would still compile but would send the wrong values.
		String jsonResult = api.orderIsPay(token,type,orderId);
		OrderIsPayResult result = JSONUtils.fromJson(jsonResult, OrderIsPayResult.class);
		return result;
	}

}
