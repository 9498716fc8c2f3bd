/*
 * Registers a new account through the inherited serverApi.register and decodes the reply into
 * RegisterResult; this task creates no API object of its own.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.RegisterResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 注册
 * 
 */
public class RegisterAsyncTask extends BaseAsyncTask<RegisterResult> {
	private String mobile, password, smsCode,pushKey;

	public RegisterAsyncTask(Context ctx, AsyncTaskResultListener<RegisterResult> resultListener,
			String mobile, String password, String smsCode,String pushKey) {
		super(ctx, resultListener);
		this.mobile = mobile;
		this.password = password;
		this.smsCode = smsCode;
        this.pushKey = pushKey;
	}

	@Override
	protected RegisterResult onExecute() throws Exception {
		// The argument order is mobile, password, smsCode, pushKey. All four are Strings, so a
		// reordering would still compile but send wrong values.
		String jsonResult = serverApi.register(mobile, password, smsCode,pushKey);
		RegisterResult result = JSONUtils.fromJson(jsonResult, RegisterResult.class);
		return result;
	}
}
