/*
 * Resets an account password in two steps, first sending an SMS code to the account field's value
 * and then submitting account, password and code. The SMS step disables its button and, once the
 * send succeeds, starts a 60-second countdown that re-enables it. An SMS receiver registered in
 * onStart copies each message it hands over into the code field, so the user need not type it. The
 * commit button runs field validation, and only on success does onValidationSucceeded call
 * doCommit. A successful reset finishes with RESULT_OK and returns the account and password to the
 * caller.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.SendSmsCodeResult;
import com.raldavel.mollyfantasy.api.task.ForgotPasswordAsyncTask;
import com.raldavel.mollyfantasy.api.task.SendSmsCodeAsyncTask;
import com.raldavel.mollyfantasy.receiver.SMSBroadcastReceiver;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ForgotPasswordActivity extends CustomTitleBarActivity implements View.OnClickListener {

	/**
	 * Action of the system broadcast sent when an SMS arrives; it is the only action the
	 * receiver's filter matches.
	 */
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private SMSBroadcastReceiver mSMSBroadcastReceiver;

	@InjectView(click = true, id = R.id.btn_commit)
	private Button mBtnCommit;
	@InjectView(click = true, id = R.id.btn_back)
	private Button mBtnBack;
	@InjectView(click = true, id = R.id.btn_send_sms)
	private Button mBtnSendSms;
	@InjectView(id = R.id.edt_sms_code)
	@Required(order = 2, message = "请输入验证码")
	private EditText mEdtSmsCode;

	/**
	 * Created in onCreate with a 60000 ms span and 1000 ms ticks, and started only after the
	 * server accepts an SMS send.
	 */
	private MyCountDownTimer timer;

	@InjectView(id = R.id.edt_account)
	@Required(order = 1, message = "请输入手机或邮箱")
	private EditText mEdtAccount;

	@InjectView(id = R.id.edt_password)
	@Required(order = 3, message = "请输入密码")
	@Password(order = 4, message = "请输入密码1")
	private EditText mEdtPassword;

	@InjectView(id = R.id.edt_repassword)
	@ConfirmPassword(order = 5, message = "两次输入密码不一致")
	private EditText mEdtRePassword;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, ForgotPasswordActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Built once per activity instance and reused across sends, since only one countdown can
		// run while the button stays disabled.
		timer = new MyCountDownTimer(60000, 1000);
	}

	@Override
	protected void onStart() {

		super.onStart();

		// The receiver is registered at the first onStart only, and unregistered in onDestroy.
		if (mSMSBroadcastReceiver != null) {
			return;
		}
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();

		IntentFilter intentFilter = new IntentFilter(ACTION);
		// Integer.MAX_VALUE is the largest priority an int can hold, asking for this receiver to
		// come before lower-priority receivers of the same broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);

		registerReceiver(mSMSBroadcastReceiver, intentFilter);

		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {

			@Override
			public void onReceived(String message) {
				// Whatever text the receiver passes to onReceived replaces the code field's
				// contents.
				mEdtSmsCode.setText(message);
			}
		});
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_forgot_password);
	}

	/**
	 * Reads the fields on the UI thread before the request starts, so the callback reports the
	 * exact values that were sent.
	 */
	private void doCommit() {

		final String account = mEdtAccount.getText().toString();
		final String smsCode = mEdtSmsCode.getText().toString();
		final String password = mEdtPassword.getText().toString();

		showLoadingMessage("请求提交中...", false);
		new ForgotPasswordAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {
				dismissMessage();
				if (result.isSuccess()) {
					showSuccessMessage("修改密码成功");
					// Uses the static getIntent(Context) as a carrier for result extras, so the
					// caller reads result_account and result_password in onActivityResult.
					Intent intent = getIntent(mActivity);
					intent.putExtra("result_account", account);
					intent.putExtra("result_password", password);
					setResult(RESULT_OK, intent);
					mActivity.finish();
				} else {
					ForgotPasswordActivity.this.showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				ForgotPasswordActivity.this.showErrorMessage("网络异常");
			}
		}, account, password, smsCode).execute();
	}

	private void sendSmsCode() {

		String mobile = mEdtAccount.getText().toString();
		// Disabled before the request so repeated taps cannot send several codes; each failure
		// path below turns it back on.
		mBtnSendSms.setEnabled(false);

		showLoadingMessage("请求提交中...", false);
		new SendSmsCodeAsyncTask(mActivity, new AsyncTaskResultListener<SendSmsCodeResult>() {

			@Override
			public void onAsyncTaskSuccess(SendSmsCodeResult result) {

				if (result.isSuccess()) {
					// On success the button stays disabled, and the timer's onFinish re-enables it
					// after 60 seconds.
					timer.start();
					showSuccessMessage("验证码已发送，请注意查收");
				} else {
					ForgotPasswordActivity.this.showInfoMessage(result.getRetString());
					mBtnSendSms.setEnabled(true);
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				ForgotPasswordActivity.this.showErrorMessage("网络异常");
				mBtnSendSms.setEnabled(true);
			}
		}, mobile).execute();
	}

	@Override
	public void onClick(View v) {

		if (v == mBtnCommit) {
			// Runs the annotated checks in their order values, account first through confirmation
			// last; success leads to onValidationSucceeded and then doCommit.
			validator.validate();
		} else if (v == mBtnBack) {
			finish();
		} else if (v == mBtnSendSms) {
			sendSmsCode();
		}
	}

	/**
	 * Inner class so its callbacks can relabel the send button of the enclosing activity.
	 */
	class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mBtnSendSms.setText("发送验证码");
			mBtnSendSms.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 59400 ms left shows 59 and 999 ms left shows
			// 0.
			mBtnSendSms.setText(String.format("剩余%s秒", "" + (millisUntilFinished / 1000)));
		}
	}

	@Override
	public void onValidationSucceeded() {
		doCommit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onStart so the receiver does not outlive the activity.
		unregisterReceiver(mSMSBroadcastReceiver);
	}
}
