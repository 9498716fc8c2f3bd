/*
 * Displays one game fetched by the id passed as an intent extra, and lets the user download,
 * install or launch it. onCreate sets up a horizontal image strip and requests details only when
 * an id is present. The result is stored in gameDetail, which both the button label logic and the
 * click handler depend on. The button has three states, play when the package is installed,
 * install when the APK was already downloaded, and download otherwise. onResume refreshes the
 * install label after returning from a download.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameImageAdapter;
import com.raldavel.mollyfantasy.api.result.GameDetailResult;
import com.raldavel.mollyfantasy.api.task.GameDetailAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.TriggerGamePlayHelper;
import com.raldavel.mollyfantasy.manager.GameDownloadManager;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.List;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.AppUtils;
import org.droidparts.util.Strings;

public class GameDetailActivity extends CustomTitleBarActivity implements View.OnClickListener {

	/**
	 * Extra key shared by getIntent and the injected gameId field, so callers should go through
	 * getIntent to set it.
	 */
	public static final String EXTRA_GAME_ID = "extra_game_id";

	@InjectBundleExtra(key = EXTRA_GAME_ID)
	private String gameId;

	@InjectDependency
	private ImageFetcher imageFetcher;

	@InjectView(id = R.id.iv_icon)
	private ImageView mIvIcon;
	@InjectView(id = R.id.tv_name)
	private TextView mTvName;
	@InjectView(id = R.id.tv_download_count)
	private TextView mTvCount;
	@InjectView(id = R.id.tv_type)
	private TextView mTvType;
	@InjectView(id = R.id.tv_update_time)
	private TextView mTvUpdateTime;
	@InjectView(id = R.id.tv_version)
	private TextView mTvVersion;
	@InjectView(id = R.id.tv_dev)
	private TextView mTvDev;
	@InjectView(id = R.id.tv_detail)
	private TextView mTvDetail;
	@InjectView(click = true, id = R.id.btn_download)
	private Button mBtnDownload;
	@InjectView(id = R.id.recycler_view)
	private RecyclerView mRecyclerView;

	/**
	 * Null until a successful detail response arrives; onResume and onClick do nothing with it
	 * while it is null.
	 */
	private GameDetailResult gameDetail;

	public static Intent getIntent(Context ctx, String gameId) {
		Intent intent = new Intent(ctx, GameDetailActivity.class);
		intent.putExtra(EXTRA_GAME_ID, gameId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Set before the adapter arrives; the horizontal layout manager makes the image list
		// scroll sideways.
		mRecyclerView.setHasFixedSize(true);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		if (Strings.isNotEmpty(gameId)) {
			getDetail();
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_game_detail);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Recomputed on each resume because the download may have finished while the user was
		// away; it only raises the label to install and never lowers it.
		if (gameDetail != null && GameDownloadManager.newInstance(mActivity).isDownloaded(gameDetail.downloadUrl)) {
			mBtnDownload.setText("安 装");
		}
	}

	private void getDetail() {
		showLoadingMessage("加载中...", true);
		new GameDetailAsyncTask(mActivity, new AsyncTaskResultListener<GameDetailResult>() {

			@Override
			public void onAsyncTaskSuccess(GameDetailResult result) {
				if (result.isSuccess()) {
					dismissMessage();
					// Stored before the views are filled so later clicks act on the same data the
					// screen shows.
					gameDetail = result;
					imageFetcher.attachImage(result.icon, mIvIcon);
					mTvName.setText(result.name);
					mTvCount.setText(String.format("下载人数:%s", result.downloadCount));
					mTvType.setText(String.format("软件类型：%s", result.categoryName));

					try {
						// updateTime is taken as seconds and multiplied by 1000 into milliseconds,
						// so "1500000000" becomes 1500000000000 ms before formatting.
						String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(result.updateTime) * 1000L);
						mTvUpdateTime.setText(String.format("更新时间：%s", time));
					} catch (Exception e) {
						// A non-numeric or null updateTime makes Long.valueOf throw, and the raw
						// string is shown instead of a date.
						mTvUpdateTime.setText(String.format("更新时间：%s", result.updateTime));
					}
					mTvVersion.setText(String.format("版本号：%s", result.version));
					mTvDev.setText(String.format("开发者：%s", result.developer));

					mTvDetail.setText("游戏详细");

					mRecyclerView.setAdapter(new GameImageAdapter(mActivity, result.images));

					// Installed wins over downloaded, so a game that is both shows the play label.
					if (AppUtils.isInstalled(mActivity, result.androidPkg)) {
						mBtnDownload.setText("开始游戏");
					} else {
						mBtnDownload.setText("下载游戏");
						if (gameDetail != null && GameDownloadManager.newInstance(mActivity).isDownloaded(gameDetail.downloadUrl)) {
							mBtnDownload.setText("安 装");
						}
					}

				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		}, gameId).execute();
	}

	/**
	 * Finds a launcher activity declared by the package and starts it in a new task.
	 */
	private void openApp(String packageName) {
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(packageName, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);
			List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);

			// Takes the first launcher match; an empty list throws NoSuchElementException, which
			// the catch below absorbs, so nothing is launched.
			ResolveInfo resolveInfo = apps.iterator().next();
			if (resolveInfo != null) {
				String pkgName = resolveInfo.activityInfo.packageName;
				String className = resolveInfo.activityInfo.name;
				Intent launchIntent = new Intent(Intent.ACTION_MAIN);
				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				ComponentName cn = new ComponentName(pkgName, className);
				launchIntent.setComponent(cn);
				// NEW_TASK makes the other app's activity start in its own task rather than on
				// this app's back stack.
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(launchIntent);
			}

		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {

		if (v == mBtnDownload && gameDetail != null) {
			if (AppUtils.isInstalled(mActivity, gameDetail.androidPkg)) {
				// Reports the play with the member token before launching, so the report is sent
				// even when the launch fails quietly.
				TriggerGamePlayHelper.triggerGamePlay(mActivity, appContext.getMemberInfo().getToken(), gameDetail.gameId);
				openApp(gameDetail.androidPkg);
			} else {
				String url = gameDetail.downloadUrl;
				// Only URLs ending in .apk are handed to the download manager; empty or other URLs
				// get a toast instead.
				if (Strings.isNotEmpty(url) && url.endsWith(".apk")) {
					GameDownloadManager.newInstance(mActivity).startDownload(gameDetail.gameId, gameDetail.downloadUrl);
				} else {
					Toast.makeText(mActivity, "无效下载链接", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
