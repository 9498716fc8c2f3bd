/*
 * Reports a scanned QR code key together with the user's token through QrApi.scan and reads the
 * reply as a BaseResult. The constructor only stores the values and builds the QrApi.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ScanQRCodeAsyncTask extends BaseAsyncTask<BaseResult> {
	private String token, key;

	private QrApi api;

	/**
	 * 扫描二维码
	 * 
	 * @param ctx
	 * @param resultListener
	 * @param token
	 * @param key
	 */
	public ScanQRCodeAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, String token,
			String key) {
		super(ctx, resultListener);
		api = new QrApi(ctx);
		this.token = token;
		this.key = key;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// scan receives the token first and the key second; both are Strings, so the compiler does
		// not check their order.
		String jsonResult = api.scan(token, key);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}
}
