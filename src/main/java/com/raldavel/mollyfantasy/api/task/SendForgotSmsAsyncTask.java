/*
 * Asks for a password-reset SMS code for a mobile number: the constructor keeps the number, and
 * onExecute hands it to the inherited serverApi and parses the JSON string returned into a
 * LoginResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class SendForgotSmsAsyncTask extends BaseAsyncTask<LoginResult> {

	private String mobile;

	public SendForgotSmsAsyncTask(Context ctx,
			AsyncTaskResultListener<LoginResult> resultListener, String mobile) {
		super(ctx, resultListener);

		// The number is stored as given; an empty or null value is not rejected here and reaches
		// sendForgotSmsCode unchanged.
		this.mobile = mobile;
	}

	@Override
	protected LoginResult onExecute() throws Exception {
		String jsonResult = serverApi.sendForgotSmsCode(mobile);
		LoginResult result = JSONUtils.fromJson(jsonResult, LoginResult.class);
		return result;
	}
}
