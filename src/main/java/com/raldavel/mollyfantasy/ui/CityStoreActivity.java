/*
 * Shows the stores of one area in a list and opens a store's detail page when a row is tapped. The
 * area id arrives as an intent extra, and onCreate runs one SearchStoreAsyncTask for it and fills
 * the list from the result.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.list.StoreAdapter;
import com.raldavel.mollyfantasy.api.result.SearchStoreResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreItem;
import com.raldavel.mollyfantasy.api.task.SearchStoreAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class CityStoreActivity extends CustomTitleBarActivity implements
		AdapterView.OnItemClickListener {

	public static Intent getIntent(Context ctx, int areaId) {
		Intent intent = new Intent(ctx, CityStoreActivity.class);
		// This key must match the @InjectBundleExtra key on areaId below, or the field is not
		// filled.
		intent.putExtra("extra_area_id", areaId);

		return intent;
	}

	@InjectBundleExtra(key = "extra_area_id")
	private int areaId;
	@InjectView(id = R.id.list_view)
	private ListView mListView;

	private StoreAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An area id of zero or less starts no search, so the list stays empty while row taps are
		// still wired.
		if (areaId > 0)
			getStore();

		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_city_store);
	}

	private void getStore() {
		showLoadingMessage("搜索中...", false);
		new SearchStoreAsyncTask(mActivity,
				new AsyncTaskResultListener<SearchStoreResult>() {

			@Override
			public void onAsyncTaskSuccess(SearchStoreResult result) {
				if (result.isSuccess()) {
					// The loading message is dismissed only on success; otherwise the info or
					// error message takes its place.
					dismissMessage();

					adapter = new StoreAdapter(mActivity, result.list);
					mListView.setAdapter(adapter);
				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		}, areaId, "", "", 0, 1, 60).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is built from result.list of StoreItem objects, so the cast holds for every
		// row.
		StoreItem storeItem = (StoreItem) parent.getItemAtPosition(position);
		startActivity(StoreDetailActivity.getIntent(mActivity, storeItem.storeId));
	}
}
