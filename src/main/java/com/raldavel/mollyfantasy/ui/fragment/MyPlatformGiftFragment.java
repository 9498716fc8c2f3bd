/*
 * Lists the member's platform gift orders in a pull-to-refresh list backed by
 * MyPlatformGiftAdapter. Every load goes through getGifts, which passes the token, page, num and a
 * trailing 1 to MyPlatformGiftOrdersAsyncTask. A successful result replaces the adapter on refresh
 * or is appended on load-more.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyPlatformGiftAdapter;
import com.raldavel.mollyfantasy.api.result.MyPlatformGiftOrdersResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MyPlatformGiftOrdersAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

public class MyPlatformGiftFragment extends BasePullRefreshFragment {

	private MyPlatformGiftAdapter adapter;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_my_platform_gift, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load calls getGifts directly instead of going through onRefresh, so the base
		// class's onRefresh step does not run first and the branch taken depends on the state the
		// base class starts in.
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
		// This listener is built with the parent activity, unlike the plain droidparts listener
		// used by the order fragments.
		new MyPlatformGiftOrdersAsyncTask(mParentActivity, new BaseAsyncTaskResultListener<MyPlatformGiftOrdersResult>(mParentActivity) {
			@Override
			public void onAsyncTaskSuccess(MyPlatformGiftOrdersResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					// A refresh swaps in a new adapter, which discards the earlier pages;
					// load-more adds to the adapter built by the last refresh.
					if (isRefresh()) {
						adapter = new MyPlatformGiftAdapter(mParentActivity, result.list);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				// A failure only stops the loading indicator; the list stays as it was and no
				// message is shown here.
				stopRefreshOrLoadMore();
			}
		}, appContext.getMemberInfo().getToken(), page, num, 1).execute();
	}
}
