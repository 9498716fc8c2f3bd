/*
 * Loads a page of the user's orders. The constructor keeps token, receive, page and num, along
 * with a new MallApi. onExecute calls myOrders and parses the JSON into a MyOrdersResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.MyOrdersResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyOrderAsyncTask extends BaseAsyncTask<MyOrdersResult> {

	private MallApi api;
	private String token;
	private String receive;
	private int page;
	private int num;

	public MyOrderAsyncTask(Context ctx,
			AsyncTaskResultListener<MyOrdersResult> resultListener,
			String token, String receive, int page, int num) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
		this.receive = receive;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MyOrdersResult onExecute() throws Exception {
		// receive is forwarded as the given string and is not checked against the RECEIVE_
		// constants of MallCreateOrderAsyncTask.
		String jsonResult = api.myOrders(token, receive, page, num);
		MyOrdersResult result = JSONUtils.fromJson(jsonResult,
				MyOrdersResult.class);
		return result;
	}

}
