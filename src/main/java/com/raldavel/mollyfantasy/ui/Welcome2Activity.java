/*
 * Routes an incoming unisyyb deep link to an authorization-login or payment screen, sending users
 * without a stored token to the login screen first. onCreate reads the intent's data string,
 * checks the module name after "://", splits the query on "&" and "=", and forwards the collected
 * values. Any parsing exception shows an error message.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import org.droidparts.util.Strings;

/**
 * Welcome2Activity
 * 
 * @Description: 处理外部授权登陆或支付请求
 */
public class Welcome2Activity extends BaseActivity {

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, Welcome2Activity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 授权登陆或者支付
		 * URI:unisyyb://模块名字?参数名字=参数值&参数名字=参数值
		 */
		final String schemeData = this.getIntent().getDataString();
		// Without a token the user goes to login and this screen closes, so any deep link in the
		// intent is dropped.
		if (!isLogin()) {
			this.startActivity(LoginActivity.getIntent(mActivity));
			finish();
		} else if (schemeData != null && schemeData.startsWith("unisyyb")) {
			try {

				if (schemeData.split("://")[1].startsWith("login")) {//授权登陆
					String appId = "";
					String src = "";
					String[] splits2 = schemeData.split("\\?")[1].split("&");
					for (int i = 0; i < splits2.length; i++) {
						// Keys are matched by prefix, so for "appId=abc&src=web" appId becomes
						// "abc" and src becomes "web".
						if (splits2[i].startsWith("appId")) {
							appId = splits2[i].split("=")[1];
						}
						if (splits2[i].startsWith("src")) {
							src = splits2[i].split("=")[1];
						}
					}
					// If either value is empty, the activity stays open and nothing is launched.
					if (Strings.isNotEmpty(appId) && Strings.isNotEmpty(src)) {
						startActivity(AuthorizationLoginActivity.getIntent(mActivity, appId, src));
						finish();
					}

				} else if (schemeData.split("://")[1].startsWith("pay")) {//支付
					String appId = "";
					String noticeUrl = "";
					int coin = 0;
					String[] splits2 = schemeData.split("\\?")[1].split("&");
					for (int i = 0; i < splits2.length; i++) {
						if (splits2[i].startsWith("appId")) {
							appId = splits2[i].split("=")[1];
						}
						if (splits2[i].startsWith("noticeUrl")) {
							noticeUrl = splits2[i].split("=")[1];
						}
						if (splits2[i].startsWith("coin")) {
							// A non-numeric coin throws NumberFormatException, which the catch
							// below turns into an error message.
							coin = Integer.valueOf(splits2[i].split("=")[1]);
						}
					}
					// noticeUrl may be empty, but coin must be positive for the payment screen to
					// open.
					if (Strings.isNotEmpty(appId) && coin > 0) {
						startActivity(AuthorizationPayActivity.getIntent(mActivity, appId, noticeUrl, coin));
						finish();
					}
				}
			} catch (Exception e) {
				showErrorMessage("错误");
			}
		}
	}

	/** 登录状态Check */
	public boolean isLogin() {
		// Logged in means a member record exists and its token is non-empty.
		if (appContext.getMemberInfo() != null && appContext.getMemberInfo().getToken() != null
				&& appContext.getMemberInfo().getToken().length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_welcome2);
	}
}
