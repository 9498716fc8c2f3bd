/*
 * Shows an order summary and pays it through Alipay or WeChat, chosen by radio button. The order
 * data travels as intent extras, written by getIntent and injected into the fields. onCreate fills
 * the summary and copies the product type into the shared app context, where the success screen
 * reads it to decide where to go next. An Alipay payment goes through a Payment helper whose
 * success callback opens the success screen and closes this one. A WeChat payment first asks the
 * server for a prepay id, then builds a signed pay request and hands it to the WeChat app.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.alipay.Payment;
import com.raldavel.mollyfantasy.api.result.WxUnifiedOrderResult;
import com.raldavel.mollyfantasy.api.task.WxUnifiedOrderAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.LinkedList;
import java.util.List;
import java.security.SecureRandom;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PayActivity extends CustomTitleBarActivity implements View.OnClickListener {

	/**
	 * Product-type codes passed as payProductType; the success screen switches on these same
	 * values.
	 */
	public static final String PAY_PRODUCT_TYPE_MEMBER_CARD = "Card";
	public static final String PAY_PRODUCT_TYPE_PLATOFRM_GIFT = "YybGift";
	public static final String PAY_PRODUCT_TYPE_STORE_PACKAGE = "Package";
	public static final String PAY_PRODUCT_TYPE_STORE_GIFT = "StoreGift";
	public static final String PAY_PRODUCT_TYPE_GAME_RECHARGE = "GameCoin";

	@InjectBundleExtra(key = "extra_pay_product_type")
	private String payProductType;

	@InjectBundleExtra(key = "extra_order_id")
	private String orderId;

	@InjectBundleExtra(key = "extra_title")
	private String title;

	@InjectBundleExtra(key = "extra_detail")
	private String detail;

	/**
	 * Amount shown with two decimals, so 12.5 displays as ￥12.50.
	 */
	@InjectBundleExtra(key = "extra_price")
	private double price;

	@InjectBundleExtra(key = "extra_alipay_notify_url")
	private String alipayNotifyUrl;

	@InjectBundleExtra(key = "extra_wechat_notify_url")
	private String wechatNotifyUrl;

	@InjectView(id = R.id.rb_alipay)
	private RadioButton rbAlipay;

	@InjectView(id = R.id.rb_wechat)
	private RadioButton rbWechat;

	@InjectView(id = R.id.tv_name)
	private TextView tvName;

	@InjectView(id = R.id.tv_order_id)
	private TextView tvOrderId;

	@InjectView(id = R.id.tv_price)
	private TextView tvPrice;

	@InjectView(id = R.id.btn_pay, click = true)
	private Button btnPay;

	/**
	 * Each extra key here must equal the key on the matching InjectBundleExtra field above, or
	 * that field is not filled from the intent.
	 */
	public static Intent getIntent(Context ctx, String payProductType, String orderId, String title, String detail, double price,
			String aliPayNotifyUrl, String wechatNotifyUrl) {
		Intent intent = new Intent(ctx, PayActivity.class);
		intent.putExtra("extra_pay_product_type", payProductType);
		intent.putExtra("extra_order_id", orderId);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_detail", detail);
		intent.putExtra("extra_price", price);
		intent.putExtra("extra_alipay_notify_url", aliPayNotifyUrl);
		intent.putExtra("extra_wechat_notify_url", wechatNotifyUrl);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tvName.setText(title);
		tvOrderId.setText(String.format("订单号:%s", orderId));
		tvPrice.setText(String.format("需支付:￥%.2f", price));
		// The success screen is started without extras, so the product type is handed over through
		// the app context instead.
		appContext.payProductType = payProductType;
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_pay);
	}

	/**
	 * Created by the field initializer when the activity is constructed, before onCreate runs.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

	private void wechatPay() {
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		showLoadingMessage("请稍候...", true);
		new WxUnifiedOrderAsyncTask(mActivity, new AsyncTaskResultListener<WxUnifiedOrderResult>() {
			@Override
			public void onAsyncTaskSuccess(WxUnifiedOrderResult result) {
				dismissMessage();
				if (result.isSuccess()) {
					// The values set on req must be the same ones listed in signParams below,
					// because the signature is computed from that list and not from req.
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.partnerId = "YOUR_WECHAT_PARTNER_ID";
					req.prepayId = result.prepay_id;
					req.packageValue = "Sign=WXPay";
					req.nonceStr = genNonceStr();
					req.timeStamp = String.valueOf(genTimeStamp());

					// The pairs are added in ascending key order because genAppSign joins them in
					// list order and does no sorting.
					List<NameValuePair> signParams = new LinkedList<NameValuePair>();
					signParams.add(new BasicNameValuePair("appid", req.appId));
					signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
					signParams.add(new BasicNameValuePair("package", req.packageValue));
					signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
					signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
					signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

					req.sign = genAppSign(signParams);

					// A false return means the request was not handed to WeChat; the payment
					// outcome itself is not handled in this method.
					boolean b = msgApi.sendReq(req);
					if (!b) {
						showInfoMessage("支付失败");
					}
				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showInfoMessage("支付失败");
			}
		}, appContext.getMemberInfo().getToken(), payProductType, orderId).execute();
	}

	private void aliPay() {
		Payment pay = new Payment(mActivity);
		pay.pay(orderId, title, detail, price, alipayNotifyUrl, new Payment.PayListener() {

			@Override
			public void paySuccess() {
				startActivity(PaySuccessActivity.getIntent(mActivity));
				mActivity.finish();
			}

			@Override
			public void payFailure() {
				showInfoMessage("支付失败");
			}
		});
	}

	/**
	 * Converts milliseconds to whole seconds by integer division, so 5999 ms becomes 5.
	 */
	private long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * 生成签名
	 */

	private String genAppSign(List<NameValuePair> params) {
		// Joins each pair as name=value& in list order, appends key= and the API key, then takes
		// the MD5 and uppercases it; for example, pairs a=1 and b=2 give a=1&b=2&key= followed by
		// the key.
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY");

		String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}

	@Override
	public void onClick(View v) {
		// If neither radio button is checked, a tap on pay does nothing.
		if (v == btnPay) {
			if (rbAlipay.isChecked()) {
				aliPay();
			} else if (rbWechat.isChecked()) {
				wechatPay();
			}
		}
	}

	/**
	 * Hashes 16 fresh SecureRandom bytes, so each pay request gets a new nonce.
	 */
	private String genNonceStr() {
		SecureRandom random = new SecureRandom();
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return MD5.getMessageDigest(bytes);
	}
}
