/*
 * Shows the current store, its total integral and a paged log of integral changes, with a button
 * that opens the store's gift mall. onRefresh and onLoad both call getIntegralLog, which sends the
 * base class's page and num. The success handler uses isRefresh and isLoadMore to choose between
 * rebuilding the adapter and appending to it. The total text is updated on every successful
 * response.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.IntegralLogAdapter;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.CurrentStoreView;

import org.droidparts.annotation.inject.InjectView;

/**
 * 小店积分
 */
public class StoreIntegralActivity extends BasePullRefreshListActivity
		implements View.OnClickListener {

	@InjectView(id = R.id.current_store)
	private CurrentStoreView mCurrentStoreView;

	@InjectView(id = R.id.tv_total_integral)
	private TextView mTvTotalIntegral;

	@InjectView(id = R.id.btn_task, click = true)
	private Button mBtnTask;

	@InjectView(id = R.id.btn_store, click = true)
	private Button mBtnStore;

	/**
	 * Kept so load-more can append to the list built by the last refresh; it is null until the
	 * first successful response.
	 */
	private IntegralLogAdapter adapter;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, StoreIntegralActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the store header from the app's current store before the first load.
		mCurrentStoreView.setCurrentStore(appContext
				.getCurrentStoreInfoModel());
		// Triggers the first page load immediately, using the same path as a pull-to-refresh.
		onRefresh();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_store_integral);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getIntegralLog();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getIntegralLog();
	}

	private void getIntegralLog() {
		new StoreIntegralAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {

					@Override
					public void onAsyncTaskSuccess(GetIntegralLogResult result) {
						stopRefreshOrLoadMore();
						if (result.isSuccess()) {
							// A load-more before any successful refresh builds the adapter as a
							// refresh does.
							if (isRefresh() || adapter == null) {
								// The total is taken from each response, so the latest page's
								// value is the one shown.
								mTvTotalIntegral.setText(String.valueOf(result.integral));
								adapter = new IntegralLogAdapter(mActivity, result.list);
								getListView().setAdapter(adapter);
							}else if(isLoadMore()){
								mTvTotalIntegral.setText(String.valueOf(result.integral));
								// Load-more appends to the adapter built on refresh.
								adapter.addItems(result.list);
								adapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						// A failure only stops the refresh or load-more indicator and leaves the
						// list as it was.
						stopRefreshOrLoadMore();
					}
				}, appContext.getMemberInfo().getToken(), appContext
						.getCurrentStoreInfoModel().storeId, page, num)
				.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnTask) {

		} else if (v == mBtnStore) {
			// Opens the gift mall, which reads the same current store from the app context.
			startActivity(StoreGiftActivity.getIntent(mActivity));
		}
	}
}
