/*
 * Reads a scanned QR text of the form "<prefix>-<code>[-...]" and sends the second dash-separated
 * piece, with the token, to the server. It reports the outcome through SimpleHUD messages. For
 * example, "abc-123-x" sends "123". Text without a dash is rejected before any request is made.
 */
package com.raldavel.mollyfantasy.helper;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.ScanQRCodeAsyncTask;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ScanHelper {

	public static void scan(final Context ctx, String token, String scanResult) {
		String splits[] = scanResult.split("-");
		// split("-") on text with no dash returns one piece, so the check fails and no network
		// call happens.
		if (splits.length < 2) {
			SimpleHUD.showInfoMessage(ctx, "无效二维码");
			return;
		}
		SimpleHUD.showLoadingMessage(ctx, "请稍候...", true);
		new ScanQRCodeAsyncTask(ctx,
				new AsyncTaskResultListener<BaseResult>() {
					@Override
					public void onAsyncTaskSuccess(BaseResult result) {
						// When the server answers but marks the request as failed, its own message
						// is shown instead of a fixed one.
						if (result.isSuccess()) {
							SimpleHUD.showSuccessMessage(ctx, "成功");
						} else {
							SimpleHUD.showInfoMessage(ctx,
									result.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						SimpleHUD.showErrorMessage(ctx, "网络异常");
					}
				}, token, splits[1]).execute();
	}
}
