/*
 * Lists the member's friends in a pull-to-refresh list, loading the first page from onCreate
 * through onRefresh. Refresh and load-more both call loadMyFriends. It sends the member token with
 * the base class's page and num, marks every returned entry as a friend, then builds a new adapter
 * on refresh or appends to the current one otherwise. The title-bar search opens the friend search
 * screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CircleFriendAdapter;
import com.raldavel.mollyfantasy.api.result.MyFriendsResult;
import com.raldavel.mollyfantasy.api.result.entity.SearchUserEntity;
import com.raldavel.mollyfantasy.api.task.MyFriendsAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class CircleMyFriendsActivity extends BasePullRefreshListActivity {

	private CircleFriendAdapter adapter;
	
	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, CircleMyFriendsActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addTitleBarSearchListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(SearchFriendActivity.getIntent(mActivity));
			}
		});
		
		// Calling onRefresh runs the first load through the refresh path, which builds the adapter
		// that later appends need.
		onRefresh();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_circle_my_friends);
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		loadMyFriends();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		loadMyFriends();
	}
	
	private void loadMyFriends() {
		// The indicator stops on every reply and on failure; a failed or unsuccessful reply leaves
		// the list unchanged.
		new MyFriendsAsyncTask(mActivity, new AsyncTaskResultListener<MyFriendsResult>() {

			@Override
			public void onAsyncTaskSuccess(MyFriendsResult result) {
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					// Refreshed and appended pages alike are flagged.
					for (SearchUserEntity item : result.list) {
						// 此类全是好友
						item.isFriend = 1;
					}
					if (isRefresh()) {
						adapter = new CircleFriendAdapter(mActivity, result.list);
						getListView().setAdapter(adapter);
					} else {
						// Appending relies on the adapter built by an earlier refresh reply.
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception exception) {
				stopRefreshOrLoadMore();
			}
		}, appContext.getMemberInfo().getToken(), page, num).execute();
	}

}
