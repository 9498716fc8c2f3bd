/*
 * Lets the member enter an amount and pay for game coin. recharege sends the amount and token to
 * create a recharge order. On success it passes the returned order id and price to Payment, and a
 * successful payment sets RESULT_OK and closes the screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.alipay.Payment;
import com.raldavel.mollyfantasy.api.result.RechargeGameMoneyResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.RechargeGameMoneyAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.Strings;

public class MoneyRechargeActivity extends CustomTitleBarActivity implements
		View.OnClickListener {

	@InjectView(id = R.id.edt_price)
	private EditText mEdtPrice;

	@InjectView(click = true, id = R.id.btn_recharge)
	private Button mBtnRecharge;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, MoneyRechargeActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_money_recharge);
	}

	/**
	 * Empty input does nothing. The loading message is shown before Integer.valueOf runs, so input
	 * such as "12.5", or a number beyond the int range, throws into the catch, which dismisses the
	 * message.
	 */
	private void recharege() {
		String price;
		try {
			price = this.mEdtPrice.getText().toString().trim();
			if (!Strings.isEmpty(price)) {
				this.showLoadingMessage("请稍候...", true);
				RechargeGameMoneyAsyncTask task = new RechargeGameMoneyAsyncTask(
						mActivity,
						new BaseAsyncTaskResultListener<RechargeGameMoneyResult>(
								mActivity) {
							@Override
							public void onAsyncTaskSuccess(
									RechargeGameMoneyResult result) {
								// The loading message is dismissed before branching, so it closes
								// on both outcomes.
								dismissMessage();
								if (result.isSuccess()) {
									Payment payment = new Payment(mActivity);
									// The amount charged is the price string returned by the
									// server, parsed to a double, not the number typed in.
									payment.pay(result.orderId, "游币充值", "游币充值",
											(double) Double
													.valueOf(result.price),
											"https://api.example/mainApi.php/gameCoin/alipayNotice",
											new Payment.PayListener() {

												@Override
												public void paySuccess() {
													showSuccessMessage("充值成功");
													// RESULT_OK tells a caller that started this screen
													// for a result that the payment went through.
													setResult(RESULT_OK);
													mActivity.finish();
												}

												@Override
												public void payFailure() {
													showSuccessMessage("充值失败");
												}
											});
								} else {
									showInfoMessage(result.getRetString());
								}
							}
						}, appContext.getMemberInfo().getToken(),
						Integer.valueOf(price));
				task.execute();

			}
		} catch (Exception e) {
			this.dismissMessage();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnRecharge) {
			recharege();
		}
	}
}
