/*
 * Logs a user in with a mobile number, password and push key. The constructor only keeps the three
 * strings. onExecute sends them through login and parses the reply into a LoginResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class LoginAsyncTask extends BaseAsyncTask<LoginResult> {

	private String mobile;
	private String password;
	private String pushKey;

	public LoginAsyncTask(Context ctx,
			AsyncTaskResultListener<LoginResult> resultListener, String mobile,
			String password, String pushKey) {
		super(ctx, resultListener);
		this.mobile = mobile;
		this.password = password;
		this.pushKey = pushKey;
	}

	@Override
	protected LoginResult onExecute() throws Exception {
		// serverApi is not declared in this class, so it is inherited from BaseAsyncTask; the
		// other tasks here build their own API object instead.
		String jsonResult = serverApi.login(mobile, password, pushKey);
		LoginResult result = JSONUtils.fromJson(jsonResult, LoginResult.class);
		return result;
	}

}
