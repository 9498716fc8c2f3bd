/*
 * Looks up express information for one order through MallApi.orderExpressInfo, using the token and
 * a String order id, and returns the reply parsed as an OrderExpressInfoResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.OrderExpressInfoResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class OrderExpressInfoAsyncTask extends BaseAsyncTask<OrderExpressInfoResult> {

	private MallApi api;
	private String token;
	/**
	 * The order id is a String here, unlike the int ids used by the package and article tasks, and
	 * it is passed to the API as is.
	 */
	private String orderId;

	public OrderExpressInfoAsyncTask(Context ctx,
			AsyncTaskResultListener<OrderExpressInfoResult> resultListener,
			String token,
			String orderId) {
		super(ctx, resultListener);
		api = new MallApi(ctx);
		this.token = token;
		this.orderId=orderId;
	}

	@Override
	protected OrderExpressInfoResult onExecute() throws Exception {
		String jsonResult = api.orderExpressInfo(token,orderId);
		OrderExpressInfoResult result = JSONUtils.fromJson(jsonResult, OrderExpressInfoResult.class);
		return result;
	}

}
