/*
 * Lists the member's orders of type "pickup" in a pull-to-refresh list and shows a separate empty
 * view when nothing is listed. getGifts sends the token, that type string, page and num to
 * MyOrderAsyncTask. On success the adapter is rebuilt on refresh or extended on load-more, and
 * then the empty view's visibility is set from the adapter's contents. On failure a network-error
 * message is shown.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyPickupGiftAdapter;
import com.raldavel.mollyfantasy.api.result.MyOrdersResult;
import com.raldavel.mollyfantasy.api.task.MyOrderAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyPickupGiftFragment extends BasePullRefreshFragment {

	@InjectView(id = R.id.empty_view)
	private View emptyView;
	private MyPickupGiftAdapter adapter;

	@Override
	public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(savedInstanceState, inflater, container);
		return inflater.inflate(R.layout.fragment_my_pickup_gift, container, false);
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
		// The "pickup" argument is what separates this list from MyPostGiftFragment, which uses
		// the same task with "mail".
		new MyOrderAsyncTask(mParentActivity, new AsyncTaskResultListener<MyOrdersResult>() {
			@Override
			public void onAsyncTaskSuccess(MyOrdersResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					if (isRefresh()) {
						adapter = new MyPickupGiftAdapter(mParentActivity, result.list);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}

					// Checked after either branch, so the empty view follows the combined list: a
					// refresh that returns no rows shows it, and a later load-more that adds rows
					// hides it.
					if (adapter.getList() == null || adapter.isEmpty()) {
						emptyView.setVisibility(View.VISIBLE);
					} else {
						emptyView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				// Ends the loading indicator and shows a network-error message; the list and the
				// empty view keep their previous state.
				stopRefreshOrLoadMore();
				showErrorMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), "pickup", page, num).execute();
	}
}
