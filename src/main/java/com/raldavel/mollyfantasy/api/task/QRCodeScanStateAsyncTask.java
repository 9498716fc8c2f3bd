/*
 * Re-checks the scan state of a QR code identified by a key for the user's token. The reply is
 * decoded into a QRCodeScanStateResult through a QrApi built in the constructor.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.QRCodeScanStateResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 点击二维码刷新状态
 * 
 */
public class QRCodeScanStateAsyncTask extends
		BaseAsyncTask<QRCodeScanStateResult> {
	private String token, key;

	private QrApi api;

	public QRCodeScanStateAsyncTask(Context ctx,
			AsyncTaskResultListener<QRCodeScanStateResult> resultListener,
			String token, String key) {
		super(ctx, resultListener);
		api = new QrApi(ctx);
		this.token = token;
		this.key = key;
	}

	@Override
	protected QRCodeScanStateResult onExecute() throws Exception {
		// The request goes through QrApi.createStoreGoods with the token and key in that order;
		// ScanQRCodeAsyncTask calls scan on the same API type instead.
		String jsonResult = api.createStoreGoods(token, key);
		QRCodeScanStateResult result = JSONUtils.fromJson(jsonResult,
				QRCodeScanStateResult.class);
		return result;
	}
}
