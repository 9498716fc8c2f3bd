/*
 * Shows this month's online sign-in calendar above a task description page, and lets the member
 * sign in with a button. onCreate fills the description HTML from assets with three scores and
 * then calls getSignInList. That request is keyed by the member token, the current store id and
 * the current month. Each returned entry's seconds timestamp becomes a day value, and the array of
 * day values is handed to the calendar. A successful sign-in through onlineSignIn calls
 * getSignInList again, so the calendar is rebuilt from the server rather than patched locally.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.OnLineSignInListResult;
import com.raldavel.mollyfantasy.api.result.entity.OnlineSignInEntity;
import com.raldavel.mollyfantasy.api.task.OnlineSignInAsyncTask;
import com.raldavel.mollyfantasy.api.task.OnlineSignInListAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;
import com.raldavel.mollyfantasy.widget.TaskCalendarView;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class OnlineSignInActivity extends CustomTitleBarActivity implements View.OnClickListener {
	
	@InjectView(id = R.id.tv_month) private TextView mTvMonth;
	@InjectView(id = R.id.task_calendar) private TaskCalendarView mTaskCalendar;
	@InjectView(id = R.id.web_view) private WebView mWebView;
	@InjectView(id = R.id.btn_sign_in, click = true) private Button mBtnSingIn;
	@InjectView(id = R.id.btn_game_sign_in, click = true) private Button mBtnGameSignIn;
	
	/**
	 * Builds an explicit intent with no extras; this screen needs nothing from its caller.
	 */
	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, OnlineSignInActivity.class);
		return intent;
	}
	
	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set here, before droidparts resolves the @InjectView fields, so those
		// fields are already bound when onCreate reads them.
		this.setContentView(R.layout.activity_online_sign_in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTvMonth.setText(String.format("%s月份", DateTimeHelper.getCurrentMonth()));
		String html = AssetsUtil.getHtmlFromFile(mActivity, "online_signin_task_description.html");
		// Each of the three scores falls back to 0 when taskScore2 is null. When taskScore2 is
		// present, its onlinesign member is read without a null check.
		int integral = appContext.taskScore2 == null ? 0 : appContext.taskScore2.onlinesign.score;
		int integral2 = appContext.taskScore2 == null ? 0 : appContext.taskScore2.onlinesign.day3;
		int integral3 = appContext.taskScore2 == null ? 0 : appContext.taskScore2.onlinesign.day15;
		// Fill the score placeholders of the description page
		html = html.replaceAll("#Integral#", String.valueOf(integral));
		// Replacement order does not matter. "#Integral#" cannot match inside "#Integral2#",
		// because the character after "Integral" there is "2", not "#".
		html = html.replaceAll("#Integral2#", String.valueOf(integral2));
		html = html.replaceAll("#Integral3#", String.valueOf(integral3));
		// The base URL is what the WebView resolves relative links and resources in the asset HTML
		// against.
		mWebView.loadDataWithBaseURL("https://shop.example", html, "text/html", "utf-8", null);
		getSignInList();
	}
	
	private void getSignInList() {
		showLoadingMessage("加载中...", true);
		OnlineSignInListAsyncTask task = new OnlineSignInListAsyncTask(mActivity,
		        new AsyncTaskResultListener<OnLineSignInListResult>() {
			        @Override
			        public void onAsyncTaskSuccess(final OnLineSignInListResult result) {
			        	dismissMessage();
				        if (result.isSuccess()) {
				        	// The array has one slot per list entry, in list order. A slot whose
				        	// timestamp fails to parse or convert keeps its default value of 0.
				        	int[] days = new int[result.list.size()];
				        	for (int i = 0; i < result.list.size(); i++) {
				        		OnlineSignInEntity item = result.list.get(i);
				        		try {
				        			// signInTime is given in seconds
				        			int day = DateTimeHelper.getDay(Long.valueOf(item.signInTime)*1000);
				        			days[i] = day;
				        		} catch (Exception e) {}
				        	}
				        	mTaskCalendar.setData(days);
				        } else {
					        showInfoMessage(result.getRetString());
				        }
			        }

			        @Override
			        public void onAsyncTaskFailure(final Exception e) {
			        	showErrorMessage("网络异常");
			        }
		        }, appContext.getMemberInfo().getToken(),appContext.getCurrentStoreInfoModel().storeId, 
		        	String.valueOf(DateTimeHelper.toyyyyMM(System.currentTimeMillis())));
		task.execute();
	}
	
	private void onlineSignIn() {
    	showLoadingMessage("签到中...", true);
        OnlineSignInAsyncTask task = new OnlineSignInAsyncTask(mActivity,
        		new AsyncTaskResultListener<BaseResult>() {
	        @Override
	        public void onAsyncTaskSuccess(final BaseResult result) {
	        	if (result.isSuccess()) {
	        		showSuccessMessage("签到成功");
	        		// On success the list is reloaded, so the calendar shows the new sign-in.
	        		getSignInList(); 
	        	} else {
	        		showInfoMessage(result.getRetString());
	        	}
	        }

	        @Override
	        public void onAsyncTaskFailure(final Exception e) {
	        	showErrorMessage("网络异常");
	        }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId);
        task.execute();
    }

	@Override
	public void onClick(View v) {
		// Matches by identity against the injected buttons; click = true on their annotations
		// makes this activity their listener.
		if(v == mBtnSingIn) {
			onlineSignIn();
		} else if(v == mBtnGameSignIn) {
    	
		}
	}
}
