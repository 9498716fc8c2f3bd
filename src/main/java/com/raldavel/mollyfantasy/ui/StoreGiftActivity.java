/*
 * Shows the current store's gift grid with the store's integral total above it, and opens a gift's
 * detail on tap. onCreate sets the click listener, fetches the total once and calls onRefresh to
 * load gifts. onRefresh fetches the gifts using the base class's page and num. Only a successful
 * result received while refreshing replaces the grid's adapter, so other results leave the grid
 * unchanged.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreGiftAdapter;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.result.StoreGiftResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.StoreGiftsAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshGridActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 小店积分商城
 */
public class StoreGiftActivity extends BasePullRefreshGridActivity implements
		AdapterView.OnItemClickListener {

	@InjectView(id = R.id.tv_store_integral)
	private TextView mTvStoreIntegral;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, StoreGiftActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getGridView().setOnItemClickListener(this);
		getStoreIntegral();
		// Called directly so the first page loads without a pull gesture.
		onRefresh();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_store_gift);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getGifts();
	}

	private void getStoreIntegral() {
		// Uses the same task as the integral log screen, passed 1 and 1 where that screen passes
		// page and num. Only result.integral is read here.
		new StoreIntegralAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {

					@Override
					public void onAsyncTaskSuccess(GetIntegralLogResult result) {
						if (result.isSuccess()) {
							mTvStoreIntegral
									.setText(String.valueOf(result.integral));
						} else {
							// An unsuccessful result and a failed call both show "0" instead of
							// leaving the text as it was.
							mTvStoreIntegral.setText("0");
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						mTvStoreIntegral.setText("0");
					}
				},
				appContext.getMemberInfo().getToken(),
				appContext.getCurrentStoreInfoModel().storeId, 1, 1)
				.execute();
	}

	private void getGifts() {
		new StoreGiftsAsyncTask(mActivity,
				new AsyncTaskResultListener<StoreGiftResult>() {

					@Override
					public void onAsyncTaskSuccess(StoreGiftResult result) {
						// The indicator is stopped before checking the result, so it ends whether
						// or not the call succeeded.
						stopRefreshOrLoadMore();
						if (result.isSuccess()) {
							// Each refresh builds a new adapter from the server time and this
							// page's list.
							if (isRefresh()) {
								getGridView().setAdapter(
										new StoreGiftAdapter(mActivity,
												result.list, result.serverTime));
							}
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						stopRefreshOrLoadMore();
					}
				}, appContext.getCurrentStoreInfoModel().storeId, false,
				0, page, num, 1).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StoreGiftItemEntity item = (StoreGiftItemEntity) parent
				.getItemAtPosition(position);
		// Passes the whole item plus TYPE_STORE, so the detail screen can tell this is a store
		// gift.
		startActivity(GiftDetailActivity.getIntent(mActivity, item, GiftDetailActivity.TYPE_STORE));
	}

}
