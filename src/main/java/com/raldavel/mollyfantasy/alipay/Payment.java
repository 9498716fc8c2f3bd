/*
 * Puts an order's fields into a quoted key=value string and hands it to Alipay's PayTask on a new
 * background thread. The result is then posted back to the main looper, and the listener hears
 * success or failure there.
 */
package com.raldavel.mollyfantasy.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付: builds the order string for an order and pays it with the Alipay pay task.
 */
public class Payment {

	public interface PayListener {
		void paySuccess();

		void payFailure();
	}

	private Activity mActivity;

	public Payment(Activity activity) {
		mActivity = activity;
	}

	public void pay(String orderId, String subject, String body, double price, String notifyUrl, final PayListener listener) {
		final String orderInfo = getOrderInfo(orderId, subject, body, price, notifyUrl);
		// Bound to the main looper, so paySuccess and payFailure always run on the main thread,
		// whichever thread calls pay.
		final Handler handler = new Handler(Looper.getMainLooper());
		// 支付调用会阻塞，须在子线程中执行
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only a resultStatus of "9000" counts as success; any other value, or a
						// missing one, calls payFailure.
						if ("9000".equals(result.get("resultStatus"))) {
							listener.paySuccess();
						} else {
							listener.payFailure();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 订单信息, e.g. out_trade_no="A1"&subject="游币充值"&body="游币充值"&total_fee="10.00"&notify_url="https://..."
	 */
	private String getOrderInfo(String orderId, String subject, String body, double price, String notifyUrl) {
		// Each value is wrapped in double quotes as given. price is forced to two decimals with
		// Locale.US, so 10 gives "10.00" and the separator is always a dot.
		return "out_trade_no=\"" + orderId + "\""
				+ "&subject=\"" + subject + "\""
				+ "&body=\"" + body + "\""
				+ "&total_fee=\"" + String.format(Locale.US, "%.2f", price) + "\""
				+ "&notify_url=\"" + notifyUrl + "\"";
	}
}
