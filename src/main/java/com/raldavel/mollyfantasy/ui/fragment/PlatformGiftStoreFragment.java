/*
 * Shows a grid of platform gifts filtered by a category and opens a gift's detail screen on tap.
 * getGifts sends false, the category, page, num and 1 to PlatformGiftsAsyncTask, and the result
 * either rebuilds the adapter together with the server time or is appended to it. The category
 * starts at 0 and is changed only through getDataByCategoryId, which then reloads from a refresh.
 * This fragment overrides onRefresh but not onLoad.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreGiftAdapter;
import com.raldavel.mollyfantasy.api.result.StoreGiftResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.PlatformGiftsAsyncTask;
import com.raldavel.mollyfantasy.ui.GiftDetailActivity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshGridFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PlatformGiftStoreFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {
	
	private StoreGiftAdapter adapter;
	/**
	 * Category sent with every request. It is 0 until getDataByCategoryId changes it, and that
	 * value persists across later refreshes and page loads.
	 */
	private int categoryId = 0;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_platform_gift_store, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getGridView().setOnItemClickListener(this);
		onRefresh();
	}

	/**
	 * Saves the category and then reloads through onRefresh, so the old category's items are
	 * replaced by a new adapter rather than appended to.
	 */
	public void getDataByCategoryId(int categoryId) {
		this.categoryId = categoryId;
		onRefresh();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getGifts();
	}

	private void getGifts() {
		// The leading false is the only argument that differs from PlatformGiftSeckillFragment's
		// request to the same task.
		new PlatformGiftsAsyncTask(mParentActivity, new AsyncTaskResultListener<StoreGiftResult>() {
			@Override
			public void onAsyncTaskSuccess(StoreGiftResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					if (isRefresh()) {
						// The adapter is given the result's serverTime along with the list, so
						// only a refresh updates that timestamp; appended pages keep the last
						// refresh's value.
						adapter = new StoreGiftAdapter(mParentActivity, result.list, result.serverTime);
						getGridView().setAdapter(adapter);
					} else {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				stopRefreshOrLoadMore();
			}
		}, false, categoryId, page, num, 1).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the adapter to return StoreGiftItemEntity objects from
		// getItemAtPosition.
		StoreGiftItemEntity entity = (StoreGiftItemEntity)parent.getItemAtPosition(position);
		// The intent is built from the parent activity and always uses TYPE_PLATFORM, the same
		// type as the seckill grid.
		getActivity().startActivity(GiftDetailActivity.getIntent(mParentActivity, entity, GiftDetailActivity.TYPE_PLATFORM));
	}
}
