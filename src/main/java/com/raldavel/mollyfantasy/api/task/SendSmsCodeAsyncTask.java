/*
 * Asks the inherited serverApi to send an SMS code to the stored mobile number, then parses the
 * JSON string it returns into a SendSmsCodeResult, which onExecute returns to the base task.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.SendSmsCodeResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class SendSmsCodeAsyncTask extends BaseAsyncTask<SendSmsCodeResult> {

	private String mobile;

	public SendSmsCodeAsyncTask(Context ctx, AsyncTaskResultListener<SendSmsCodeResult> resultListener, String mobile) {
		super(ctx, resultListener);

		this.mobile = mobile;
	}

	@Override
	protected SendSmsCodeResult onExecute() throws Exception {
		String jsonResult = serverApi.sendSms(mobile);
		SendSmsCodeResult result = JSONUtils.fromJson(jsonResult, SendSmsCodeResult.class);
		return result;
	}
}
