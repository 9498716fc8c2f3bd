/*
 * Shows a pull-to-refresh, paged list of scene tasks for the current store. The refresh and
 * load-more callbacks from the base class both call getSecneTasks, which uses the base class's
 * page and num. On a refresh the list gets a new adapter; on a load-more the new items are
 * appended to the existing adapter. Tapping an item opens SceneActivityDetailActivity with its
 * activityId. The scan icon opens the QR scanner, and only codes prefixed "onSiteAssignment" are
 * passed to ScanHelper.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.SceneTaskAdapter;
import com.raldavel.mollyfantasy.api.result.SceneTaskResult;
import com.raldavel.mollyfantasy.api.result.entity.SceneTaskItemEntity;
import com.raldavel.mollyfantasy.api.task.SceneTaskAsyncTask;
import com.raldavel.mollyfantasy.helper.ScanHelper;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

// 冒险任务
public class SceneTaskActivity extends BasePullRefreshListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * onClick does not check which view was tapped. This icon is the only view this class
	 * registers for clicks.
	 */
	@InjectView(click = true, id = R.id.iv_scan)
	private ImageView mIvScan;

	/**
	 * Created anew on each refresh and appended to on load-more, so a load-more needs an earlier
	 * refresh to have set it.
	 */
	private SceneTaskAdapter adapter;

	public static Intent getIntent(Context ctx) {
		Intent i = new Intent(ctx, SceneTaskActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView().setOnItemClickListener(this);
		// Loads the first page when the screen opens.
		onRefresh();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_scene_task);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// The fetch runs after the base refresh handling and uses the base class's page and num.
		getSecneTasks();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getSecneTasks();
	}

	private void getSecneTasks() {

		// Both callbacks stop the refresh/load-more indicator, so it never stays spinning.
		AsyncTaskResultListener<SceneTaskResult> listener = new AsyncTaskResultListener<SceneTaskResult>() {

			@Override
			public void onAsyncTaskSuccess(SceneTaskResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					// isRefresh decides whether to replace the adapter or append to it. On an
					// unsuccessful result the list is left unchanged.
					if (isRefresh()) {
						adapter = new SceneTaskAdapter(mActivity, result.list);
						getListView().setAdapter(adapter);
					} else {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				stopRefreshOrLoadMore();
			}
		};

		// Sends the token, the current store id and the paging values from the base class.
		new SceneTaskAsyncTask(mActivity, listener, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, page, num).execute();
	}

	public void clickScan() {
		ScanQrCodeActivity.initiateScan(mActivity);
	}

	// 扫描结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String result = ScanQrCodeActivity.parseScanResult(requestCode, resultCode, data);
		if (result != null) {
			// Applies the same two-part rule as sign-in, but only accepts the "onSiteAssignment"
			// prefix.
			String splits[] = result.split("-");
			if (splits.length >= 2) {
				if ("onSiteAssignment".equals(splits[0])) {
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

	@Override
	public void onClick(View v) {
		clickScan();
	}

	// 查看详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the entity the adapter holds at the tapped position.
		SceneTaskItemEntity item = (SceneTaskItemEntity) parent.getItemAtPosition(position);
		startActivity(SceneActivityDetailActivity.getActivityIntent(mActivity, item.activityId));
	}
}
