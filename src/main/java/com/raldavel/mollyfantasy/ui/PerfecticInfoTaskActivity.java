/*
 * Shows a WebView page that describes the complete-your-profile task, with its reward points
 * filled in, and opens the profile edit screen when the header image is tapped. The HTML is read
 * from an asset, its placeholder is replaced, and the result is loaded into the WebView.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;

import org.droidparts.annotation.inject.InjectView;

/**
 * 完善信息任务介绍
 */
public class PerfecticInfoTaskActivity extends CustomTitleBarActivity implements View.OnClickListener {
	@InjectView(id = R.id.web_view)
	private WebView mWebView;
	@InjectView(id = R.id.iv_head, click = true)
	private ImageView mIvHead;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, PerfecticInfoTaskActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String html = AssetsUtil.getHtmlFromFile(mActivity, "complete_info_task_description.html");
		// replaceAll reads its first argument as a regex, but #Integral# has no special characters
		// so it matches literally; a profile score of 20 puts 20 into the page, and a missing
		// taskScore2 puts 0.
		html = html.replaceAll("#Integral#", String.valueOf(appContext.taskScore2 == null ? 0 : appContext.taskScore2.profile));
		// Loading with a base URL lets relative links in the HTML resolve against it.
		mWebView.loadDataWithBaseURL("https://app.example", html, "text/html", "utf-8", null);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_perfectic_info_task);
	}

	@Override
	public void onClick(View v) {
		if (v == mIvHead) {
			startActivity(ChangeInfoActivity.getIntent(mActivity));
		}
	}
}
