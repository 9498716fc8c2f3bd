/*
 * Fetches a redemption key from the server for one order and shows it as a QR code, with a
 * description from resources and the end date from the intent. onCreate converts the endTime extra
 * from seconds to a date string, then chooses one of four request methods by the type extra. Each
 * method stops with a message when orderId is empty; otherwise it shows a loading message and runs
 * its task. On success it dismisses the loading message and draws result.key with QRCodeHelper at
 * size 300, and on an unsuccessful result it shows the server's retString. The four methods differ
 * only in the task and result types and the empty-id message.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.CreateStoreCouponQRResult;
import com.raldavel.mollyfantasy.api.result.CreateStoreGiftQRResult;
import com.raldavel.mollyfantasy.api.result.CreateStorePackageQRResult;
import com.raldavel.mollyfantasy.api.result.CreateStorePrizeQRResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.CreateStoreCouponQRAsyncTask;
import com.raldavel.mollyfantasy.api.task.CreateStoreGiftQRAsyncTask;
import com.raldavel.mollyfantasy.api.task.CreateStorePackageQRAsyncTask;
import com.raldavel.mollyfantasy.api.task.CreateStorePrizeQRAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.QRCodeHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.Strings;

public class ExchangeQRCodeActivity extends CustomTitleBarActivity {
	public static final String EXTRA_TYPE = "extra_type";
	public static final String EXTRA_ORDER_ID = "extra_order_id";
	public static final String EXTRA_END_TIME = "extra_end_time";
	/**
	 * Values for EXTRA_TYPE; each one selects one request method in onCreate, and any other value
	 * makes no request.
	 */
	public static final int TYPE_GIFT = 1;
	public static final int TYPE_PACKAGE = 2;
	public static final int TYPE_COUPON = 3;
	public static final int TYPE_PRIZE = 4;

	@InjectBundleExtra(key = EXTRA_TYPE)
	private int type;
	@InjectBundleExtra(key = EXTRA_ORDER_ID)
	private String orderId;
	@InjectBundleExtra(key = EXTRA_END_TIME)
	private String endTime;
	@InjectView(id = R.id.iv_qrcode)
	private ImageView ivQrcode;

	@InjectView(id = R.id.tv_description)
	private TextView mTvDescription;

	@InjectView(id = R.id.tv_end_time)
	private TextView mTvEndTime;

	public static Intent getIntent(Context ctx, int type, String orderId,
			String endTime) {
		Intent intent = new Intent(ctx, ExchangeQRCodeActivity.class);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		intent.putExtra(EXTRA_END_TIME, endTime);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTvDescription.setText(Html.fromHtml(getResources().getString(
				R.string.activity_exchange_qr_code_description)));
		// endTime holds seconds as a decimal string; for example "1500000000" becomes
		// 1500000000000 ms before formatting, and Long.valueOf throws if the string is null or not
		// a number.
		String time = DateTimeHelper
				.toyyyyMMdd(Long.valueOf(endTime) * 1000L);
		mTvEndTime.setText(String.format("兑换截止时间:%s", time));
		switch (type) {
		case TYPE_GIFT:
			getGiftExchangeCode();
			break;
		case TYPE_PACKAGE:
			getPackageExchangeCode();
			break;
		case TYPE_COUPON:
			getCouponExchangeCode();
			break;
		case TYPE_PRIZE:
			getPrizeExchangeCode();
			break;
		// For an unknown type nothing is requested and the QR image stays empty.
		default:
			break;
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_exchange_qrcode);
	}

	/**
	 * Requests the key for a package order.
	 */
	private void getPackageExchangeCode() {
		if (Strings.isEmpty(orderId)) {
			showInfoMessage("无效套餐编号");
			return;
		}
		showLoadingMessage("请稍候...", false);
		new CreateStorePackageQRAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<CreateStorePackageQRResult>(
						mActivity) {
					@Override
					public void onAsyncTaskSuccess(CreateStorePackageQRResult result) {
						if (result.isSuccess()) {
							// The loading message is dismissed before drawing, so it is gone by
							// the time the QR code appears.
							ExchangeQRCodeActivity.this.dismissMessage();
							try {
								Bitmap qrcode = QRCodeHelper.createQRCode(
										result.key, 300);
								ivQrcode.setImageBitmap(qrcode);
							} catch (Exception e) {
								ExchangeQRCodeActivity.this.showErrorMessage("无法生成二维码");
							}
						} else {
							ExchangeQRCodeActivity.this.showInfoMessage(result.getRetString());
						}
					}
				}, appContext.getMemberInfo().getToken(), orderId).execute();
	}

	/**
	 * Requests the key for a gift order; it handles the result in the same way as the package
	 * request.
	 */
	private void getGiftExchangeCode() {
		if (Strings.isEmpty(orderId)) {
			showInfoMessage("无效礼品编号");
			return;
		}
		showLoadingMessage("请稍候...", false);
		new CreateStoreGiftQRAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<CreateStoreGiftQRResult>(
						mActivity) {
					@Override
					public void onAsyncTaskSuccess(CreateStoreGiftQRResult result) {
						if (result.isSuccess()) {
							ExchangeQRCodeActivity.this.dismissMessage();
							try {
								Bitmap qrcode = QRCodeHelper.createQRCode(
										result.key, 300);
								ivQrcode.setImageBitmap(qrcode);
							} catch (Exception e) {
								ExchangeQRCodeActivity.this.showErrorMessage("无法生成二维码");
							}
						} else {
							ExchangeQRCodeActivity.this.showInfoMessage(result.getRetString());
						}
					}
				}, appContext.getMemberInfo().getToken(), orderId).execute();
	}

	/**
	 * Requests the key for a coupon order, with the same success and failure handling.
	 */
	private void getCouponExchangeCode() {
		if (Strings.isEmpty(orderId)) {
			showInfoMessage("无效优惠券编号");
			return;
		}
		showLoadingMessage("请稍候...", false);
		new CreateStoreCouponQRAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<CreateStoreCouponQRResult>(
						mActivity) {
					@Override
					public void onAsyncTaskSuccess(CreateStoreCouponQRResult result) {
						if (result.isSuccess()) {
							ExchangeQRCodeActivity.this.dismissMessage();
							try {
								Bitmap qrcode = QRCodeHelper.createQRCode(
										result.key, 300);
								ivQrcode.setImageBitmap(qrcode);
							} catch (Exception e) {
								ExchangeQRCodeActivity.this.showErrorMessage("无法生成二维码");
							}
						} else {
							ExchangeQRCodeActivity.this.showInfoMessage(result.getRetString());
						}
					}
				}, appContext.getMemberInfo().getToken(), orderId).execute();
	}

	/**
	 * Requests the key for a prize order, with the same success and failure handling.
	 */
	private void getPrizeExchangeCode() {
		if (Strings.isEmpty(orderId)) {
			showInfoMessage("无效中奖编号");
			return;
		}
		showLoadingMessage("请稍候...", false);
		new CreateStorePrizeQRAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<CreateStorePrizeQRResult>(
						mActivity) {
					@Override
					public void onAsyncTaskSuccess(CreateStorePrizeQRResult result) {
						if (result.isSuccess()) {
							ExchangeQRCodeActivity.this.dismissMessage();
							try {
								Bitmap qrcode = QRCodeHelper.createQRCode(
										result.key, 300);
								ivQrcode.setImageBitmap(qrcode);
							} catch (Exception e) {
								ExchangeQRCodeActivity.this.showErrorMessage("无法生成二维码");
							}
						} else {
							ExchangeQRCodeActivity.this.showInfoMessage(result.getRetString());
						}
					}
				}, appContext.getMemberInfo().getToken(), orderId).execute();
	}
}
