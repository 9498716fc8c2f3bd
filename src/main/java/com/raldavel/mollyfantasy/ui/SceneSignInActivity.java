/*
 * Shows the in-store sign-in points screen for the current month. onCreate labels the month and
 * loads a description page into a WebView. It fills that page with the daily and streak point
 * values from appContext.taskScore2, using 0 when that is null. It then fetches this month's
 * sign-ins for the current store, shows their count, and adds one day-number tile per record to a
 * PredicateLayout. The scan button opens the QR scanner. onActivityResult forwards only codes
 * whose prefix is "onSiteAttendance" to ScanHelper.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.SceneSignInListResult;
import com.raldavel.mollyfantasy.api.result.entity.SceneSignInEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.SceneSignInListAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.ScanHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;
import com.raldavel.mollyfantasy.widget.PredicateLayout;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.annotation.inject.InjectView;

// 到店领积分
public class SceneSignInActivity extends CustomTitleBarActivity implements View.OnClickListener {

	// 控件
	@InjectView(id = R.id.tv_month)
	private TextView mTvMonth;
	/**
	 * Shows the number of sign-in records returned for the month.
	 */
	@InjectView(id = R.id.tv_signin_count)
	private TextView mTvSigninCount;
	/**
	 * click = true sends taps on this button to onClick.
	 */
	@InjectView(click = true, id = R.id.btn_scan)
	private Button mBtnScan;

	@InjectView(id = R.id.web_view)
	private WebView mWebView;

	/**
	 * Receives one styled TextView per sign-in record.
	 */
	@InjectView(id = R.id.predicate_layout)
	private PredicateLayout mPredicateLayout;

	public static Intent getIntent(Context ctx) {
		Intent i = new Intent(ctx, SceneSignInActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTvMonth.setText(String.format("%s月份", DateTimeHelper.getCurrentMonth()));

		// The template holds the placeholders #Integral#, #Integral2# and #Integral3#, which are
		// replaced below.
		String html = AssetsUtil.getHtmlFromFile(mActivity, "scene_signin_task_description.html");

		// Without taskScore2 loaded, all three values fall back to 0.
		int integral = appContext.taskScore2 == null ? 0 : appContext.taskScore2.livesign.score;// 每日积分
		int integral2 = appContext.taskScore2 == null ? 0 : appContext.taskScore2.livesign.day3;// 连续3天积分
		int integral3 = appContext.taskScore2 == null ? 0 : appContext.taskScore2.livesign.day15;// 连续15天积分

		// The pattern needs a '#' right after "Integral", so it does not match "#Integral2#" or
		// "#Integral3#". The three replacements therefore work in any order.
		html = html.replaceAll("#Integral#", String.valueOf(integral));
		html = html.replaceAll("#Integral2#", String.valueOf(integral2));
		html = html.replaceAll("#Integral3#", String.valueOf(integral3));

		mWebView.loadDataWithBaseURL("https://app-host.example", html, "text/html", "utf-8", null);
		// Runs once from onCreate, so the tile layout is filled only once.
		getSceneSignins();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_scene_sign_in);
	}

	private void getSceneSignins() {

		// Dismissed on a successful result; otherwise the server's message is shown instead.
		showLoadingMessage("请稍候...", true);

		BaseAsyncTaskResultListener<SceneSignInListResult> listener = new BaseAsyncTaskResultListener<SceneSignInListResult>(mActivity) {
			@Override
			public void onAsyncTaskSuccess(SceneSignInListResult result) {
				if (result.isSuccess()) {
					dismissMessage();
					// The count is the full list size, so it includes records whose tile is
					// skipped below.
					mTvSigninCount.setText(String.valueOf(result.list.size()));
					for (SceneSignInEntity entity : result.list) {

						try {
							// signInTime is a string of seconds, multiplied by 1000 to get
							// milliseconds. If the string does not parse as a long, the exception
							// is caught and that record gets no tile.
							int day = DateTimeHelper.getDay(Long.valueOf(entity.signInTime) * 1000);
							TextView tv = new TextView(mActivity);
							tv.setText(String.valueOf(day));
							tv.setTextSize(22);
							tv.setTextColor(Color.rgb(194, 163, 223));
							tv.setBackgroundResource(R.drawable.day_background);
							tv.setGravity(Gravity.CENTER);
							// Tiles are appended in list order.
							mPredicateLayout.addView(tv);
						} catch (Exception e) {
						}

					}
				} else {
					showInfoMessage(result.getRetString());
				}
			}
		};

		// Sends the token, the current store id, and the current year and month in yyyyMM form as
		// a string.
		new SceneSignInListAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, String.valueOf(DateTimeHelper.toyyyyMM(System.currentTimeMillis())))
				.execute();
	}

	private void scan() {
		// The scan result comes back through onActivityResult.
		ScanQrCodeActivity.initiateScan(mActivity);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnScan) {
			scan();
		}

	}

	// 扫描结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null value means this is not a scan result to handle here, so it goes to super.
		String result = ScanQrCodeActivity.parseScanResult(requestCode, resultCode, data);
		if (result != null) {
			// For example, "onSiteAttendance-42" splits into two parts and is accepted, while
			// "onSiteAttendance" alone gives one part and is rejected.
			String splits[] = result.split("-");
			if (splits.length >= 2) {
				if ("onSiteAttendance".equals(splits[0])) {
					// The whole unsplit code string is passed on, not just its parts.
					ScanHelper.scan(mActivity, appContext.getMemberInfo().getToken(), result);
				} else {
					SimpleHUD.showInfoMessage(mActivity, "无效二维码");
				}
			} else {
				SimpleHUD.showInfoMessage(mActivity, "无效二维码");
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
