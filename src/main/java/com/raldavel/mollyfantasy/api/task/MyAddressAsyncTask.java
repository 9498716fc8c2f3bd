/*
 * Loads the user's address list. The constructor keeps only the token, along with a new MallApi.
 * onExecute calls myAddressList and parses the JSON into a MyAddressResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.MyAddressResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyAddressAsyncTask extends BaseAsyncTask<MyAddressResult> {

	private MallApi api;
	private String token;

	public MyAddressAsyncTask(Context ctx,
			AsyncTaskResultListener<MyAddressResult> resultListener,
			String token) {
		super(ctx, resultListener);
		this.api = new MallApi(ctx);
		this.token = token;
	}

	@Override
	protected MyAddressResult onExecute() throws Exception {
		// No paging arguments are sent, unlike the other list tasks here.
		String jsonResult = api.myAddressList(token);
		MyAddressResult result = JSONUtils.fromJson(jsonResult, MyAddressResult.class);
		return result;
	}

}
