/*
 * Lists the member's gift orders for the current store in a pull-to-refresh list backed by
 * MyStoreGiftAdapter. Every load goes through getGifts, which passes the token, the current
 * store's id, page, num and a trailing 1 to MyStoreGiftOrdersAsyncTask. A successful result
 * replaces the adapter on refresh or is appended on load-more.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyStoreGiftAdapter;
import com.raldavel.mollyfantasy.api.result.MyStoreGiftOrdersResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MyStoreGiftOrdersAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

public class MyStoreGiftFragment extends BasePullRefreshFragment {

	private MyStoreGiftAdapter adapter;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_my_store_gift, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load calls getGifts directly rather than through onRefresh, so the base
		// class's onRefresh step does not run before it.
		getGifts();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getGifts();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getGifts();
	}

	private void getGifts() {
		// The store id is read from appContext's current store each time a task is built, so a
		// refresh made after the current store changes asks for the new store's orders.
		new MyStoreGiftOrdersAsyncTask(mParentActivity, new BaseAsyncTaskResultListener<MyStoreGiftOrdersResult>(mParentActivity) {
			@Override
			public void onAsyncTaskSuccess(MyStoreGiftOrdersResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					// A refresh replaces the adapter and drops earlier pages; load-more appends to
					// the adapter built by the last refresh.
					if (isRefresh()) {
						adapter = new MyStoreGiftAdapter(mParentActivity, result.list);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				// A failure only stops the loading indicator; the existing rows stay and no
				// message is shown.
				stopRefreshOrLoadMore();
			}
		}, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, page, num, 1).execute();
	}
}
