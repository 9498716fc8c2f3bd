/*
 * Fetches the current member's friend requests and shows them in a list. The layout is set in
 * onPreInject before injection, so mListView is ready when onCreate starts the request. The
 * member's token is sent with the values 1 and 40. A successful result is bound through
 * RequestFriendAdapter.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.RequestFriendAdapter;
import com.raldavel.mollyfantasy.api.result.RequestFriendsResult;
import com.raldavel.mollyfantasy.api.task.RequestFriendsAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class RequestFriendsActivity extends CustomTitleBarActivity
{
	@InjectView(id = R.id.list_view)
	private ListView mListView;
	
	public static final Intent getIntent(Context ctx)
	{
		Intent intent = new Intent(ctx, RequestFriendsActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadRequests();
	}
	
	@Override
	public void onPreInject()
	{
		super.onPreInject();
		setContentView(R.layout.activity_request_friends);
	}
	
	private void loadRequests()
	{
		RequestFriendsAsyncTask task = new RequestFriendsAsyncTask(mActivity, new AsyncTaskResultListener<RequestFriendsResult>()
		{
			
			@Override
			public void onAsyncTaskSuccess(RequestFriendsResult result)
			{
				// A refused result is ignored, and so is a failure below, so either way the list
				// stays empty with no message to the user.
				if (result.isSuccess())
				{
					// The adapter takes result.list as the server returned it, with nothing added.
					RequestFriendAdapter adapter = new RequestFriendAdapter(mActivity, result.list);
					mListView.setAdapter(adapter);
				}
			}
			
			@Override
			public void onAsyncTaskFailure(Exception e)
			{
				
			}
		}, appContext.getMemberInfo().getToken(), 1, 40);
		
		task.execute();
	}
}
