/*
 * Shows the detail page of one scene activity, chosen by the id passed in the launching intent.
 * getActivityIntent puts the id under EXTRA_ACTIVITY_ID, and the injected activityId field reads
 * it back. onPreInject sets the layout that holds the WebView; onCreate then starts the fetch. The
 * fetch sends the member token and the id, builds HTML from an asset template and the result, and
 * loads it into the WebView.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.SceneActivityDetailResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.SceneTaskDetailAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

// 冒险详情
public class SceneActivityDetailActivity extends CustomTitleBarActivity {

	/**
	 * Shared key: getActivityIntent writes the id under it and the activityId injection reads it
	 * back.
	 */
	public static final String EXTRA_ACTIVITY_ID = "extra_activity_id";

	@InjectBundleExtra(key = EXTRA_ACTIVITY_ID)
	private int activityId;

	// 控件
	@InjectView(id = R.id.web_view)
	private WebView mWebView;

	/**
	 * Callers should launch this screen through this method so the extra key matches the injected
	 * field.
	 */
	public static Intent getActivityIntent(Context ctx, int activityId) {
		Intent i = new Intent(ctx, SceneActivityDetailActivity.class);
		i.putExtra(EXTRA_ACTIVITY_ID, activityId);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getDetail reads the injected activityId and mWebView, so it runs after super.onCreate.
		getDetail();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout must be set here, before the @InjectView fields are looked up, because
		// R.id.web_view lives in it.
		setContentView(R.layout.activity_scene_activity_detail);
	}

	// 冒险详情获取
	private void getDetail() {

		// The prompt is dismissed as the first step of the success callback.
		showLoadingMessage("加载中...", true);

		BaseAsyncTaskResultListener<SceneActivityDetailResult> listener = new BaseAsyncTaskResultListener<SceneActivityDetailResult>(mActivity) {
			@Override
			public void onAsyncTaskSuccess(SceneActivityDetailResult result) {
				dismissMessage();
				if (result.isSuccess()) {
					// Fills an asset HTML template with the fields of the result.
					String defhtml = AssetsUtil.getSceneTaskDetailHtml(mActivity, result);
					// Loads the HTML under a fixed base URL with no history URL.
					mWebView.loadDataWithBaseURL("https://app-host.example",defhtml, "text/html", "utf-8", null);
				} else {
					showInfoMessage(result.getRetString());
				}
			}
		};

		// Runs asynchronously, and the listener above receives the result.
		new SceneTaskDetailAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), activityId).execute();
	}
}
