/*
 * Registers a new account from a mobile number, an SMS code and a password typed twice. Saripaar
 * annotations define the form checks, and the commit button runs validator.validate(), whose
 * success callback calls register(). The SMS button requests a code and disables itself. On
 * success a 60-second countdown relabels it each second until onFinish re-enables it. An SMS
 * receiver registered in onStart writes a received code into the code field, and a successful
 * registration returns the account and password to the caller.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.RegisterResult;
import com.raldavel.mollyfantasy.api.result.SendSmsCodeResult;
import com.raldavel.mollyfantasy.api.task.RegisterAsyncTask;
import com.raldavel.mollyfantasy.api.task.SendSmsCodeAsyncTask;
import com.raldavel.mollyfantasy.receiver.SMSBroadcastReceiver;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class RegisterActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * The order values 1 to 6 across the fields set the sequence in which the validator checks the
	 * rules.
	 */
	@Required(order = 1, message = "请输入手机号码")
	@Regex(order = 2, patternResId = R.string.regex_mobile, message = "手机号码格式不正确")
	@InjectView(id = R.id.edt_mobile)
	private EditText mEdtMobile;
	
	@Required(order = 3, message = "请输入短信验证码")
	@InjectView(id = R.id.edt_sms_code)
	private EditText mEdtSmsCode;
	
	@Password(order = 4, message = "请输入密码")
	@InjectView(id = R.id.edt_password)
	private EditText mEdtPassword;
	
	@ConfirmPassword(order = 5, message = "两次输入密码不一致")
	@InjectView(id = R.id.edt_repassword)
	private EditText mEdtRepassword;
	
	@Checked(order = 6, message = "请同意用户注册协议")
	@InjectView(id = R.id.cb_agree)
	private CheckBox mCbAgree;
	
	@InjectView(id = R.id.btn_commit, click = true)
	private Button mBtnCommit;
	
	@InjectView(id = R.id.tv_protocol, click = true)
	private TextView mTvProtocol;
	
	@InjectView(id = R.id.btn_back, click = true)
	private Button mBtnBack;
	
	@InjectView(id = R.id.btn_send_sms, click = true)
	private Button mBtnSendSms;
	
	public static Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, RegisterActivity.class);
		return intent;
	}
	
	/**
	 * This is the system broadcast action for incoming SMS, which the receiver below listens for.
	 */
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private SMSBroadcastReceiver mSMSBroadcastReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The timer runs for 60,000 ms and ticks every 1,000 ms, giving about 60 label updates
		// before onFinish.
		timer = new MyCountDownTimer(60 * 1000, 1000);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// onStart runs again each time the screen returns, and this guard keeps a second receiver
		// from being registered. The receiver stays registered until onDestroy.
		if (mSMSBroadcastReceiver != null)
		{
			return;
		}
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION);
		// The maximum priority puts this receiver as early as possible among the receivers for
		// this broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(mSMSBroadcastReceiver, intentFilter);
		// Fill the received SMS code into the input field
		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener()
		{
			@Override
			public void onReceived(String message)
			{
				mEdtSmsCode.setText(message);
			}
		});
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This unregisters the receiver that onStart registered.
		unregisterReceiver(mSMSBroadcastReceiver);
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
	}
	
	@Override
	public void onValidationSucceeded()
	{
		register();
	}
	
	private void register()
	{
		// account and password are final so the anonymous listener can put them into the result
		// intent.
		final String account = mEdtMobile.getText().toString();
		String smsCode = mEdtSmsCode.getText().toString();
		final String password = mEdtPassword.getText().toString();
		showLoadingMessage("请求提交中...", false);
		RegisterAsyncTask task = new RegisterAsyncTask(mActivity, new AsyncTaskResultListener<RegisterResult>()
		{
			
			@Override
			public void onAsyncTaskSuccess(RegisterResult result)
			{
				dismissMessage();
				if (result.isSuccess())
				{
					showSuccessMessage("注册成功");
					// getIntent(mActivity) is the static factory here, so it builds a new intent
					// that only carries the result extras.
					Intent intent = getIntent(mActivity);
					intent.putExtra("result_account", account);
					intent.putExtra("result_password", password);
					setResult(RESULT_OK, intent);
					finish();
				}
				else
				{
					showErrorMessage(result.getRetString());
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e)
			{
				dismissMessage();
				showErrorMessage("网络异常");
			}
		}, account, password, smsCode, appContext.registrationId);
		
		task.execute();
	}
	
	private void sendSmsCode()
	{
		final String mobile = mEdtMobile.getText().toString();
		
		// The button is disabled before the request so it cannot be tapped again mid-request. It
		// is re-enabled by a failure, by a server refusal, or by the countdown finishing.
		mBtnSendSms.setEnabled(false);
		
		showLoadingMessage("请求提交中...", true);
		final SendSmsCodeAsyncTask task = new SendSmsCodeAsyncTask(mActivity, new AsyncTaskResultListener<SendSmsCodeResult>()
		{
			
			@Override
			public void onAsyncTaskSuccess(SendSmsCodeResult result)
			{
				if (result.isSuccess())
				{
					// The countdown starts only after the server confirms the code was sent.
					timer.start();
					showSuccessMessage("验证码已发送，请注意查收");
				}
				else
				{
					showInfoMessage(result.getRetString());
					mBtnSendSms.setEnabled(true);
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e)
			{
				showErrorMessage("网络异常");
				mBtnSendSms.setEnabled(true);
			}
		}, mobile);
		task.execute();
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == mTvProtocol)
		{
			Intent intent = RegisterProtocolActivity.getIntent(mActivity);
			startActivity(intent);
		}
		else if (v == mBtnCommit)
		{
			validator.validate();
		}
		else if (v == mBtnBack)
		{
			finish();
		}
		else if (v == mBtnSendSms)
		{
			sendSmsCode();
		}
	}
	
	MyCountDownTimer timer;
	
	/**
	 * This is a non-static inner class so its callbacks can update mBtnSendSms directly.
	 */
	class MyCountDownTimer extends CountDownTimer
	{
		public MyCountDownTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish()
		{
			mBtnSendSms.setText("发送验证码");
			mBtnSendSms.setEnabled(true);
		}
		
		@Override
		public void onTick(long millisUntilFinished)
		{
			// Integer division truncates the seconds, so 45,800 ms left shows as 45.
			mBtnSendSms.setText(String.format("剩余%s秒", "" + millisUntilFinished / 1000));
		}
	}
}
