/*
 * Lists the member's orders of type "mail" in a pull-to-refresh list, with an empty view for when
 * nothing is listed. getGifts sends the token, that type string, page and num to MyOrderAsyncTask.
 * On success a refresh rebuilds the adapter and a load-more appends to it. The empty view is then
 * shown or hidden from the adapter's backing list. On failure a network-error message is shown.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyPostGiftAdapter;
import com.raldavel.mollyfantasy.api.result.MyOrdersResult;
import com.raldavel.mollyfantasy.api.task.MyOrderAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyPostGiftFragment extends BasePullRefreshFragment {

	@InjectView(id = R.id.empty_view)
	private View emptyView;
	private MyPostGiftAdapter adapter;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_my_post_gift, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onRefresh();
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
		// Same task as MyPickupGiftFragment; the "mail" argument is the only thing that selects a
		// different set of orders.
		new MyOrderAsyncTask(mParentActivity, new AsyncTaskResultListener<MyOrdersResult>() {
			@Override
			public void onAsyncTaskSuccess(MyOrdersResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					if (isRefresh()) {
						adapter = new MyPostGiftAdapter(mParentActivity, result.list);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}

					// Emptiness is judged on the backing list, which is checked for null first so
					// isEmpty is never called on null. Because this runs after either branch, a
					// load-more that adds rows hides the view.
					if (adapter.getList() == null || adapter.getList().isEmpty()) {
						emptyView.setVisibility(View.VISIBLE);
					} else {
						emptyView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				stopRefreshOrLoadMore();
				// Stops the loading indicator and shows a network-error message; the rows and the
				// empty view are left as they were.
				showErrorMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), "mail", page, num).execute();
	}
}
