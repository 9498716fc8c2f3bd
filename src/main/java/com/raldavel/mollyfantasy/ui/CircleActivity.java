/*
 * Shows the member's circle timeline in a pull-to-refresh list, headed by the member's avatar and
 * nickname. Refresh and load-more both call loadTimeLine. It sends the token with the base class's
 * page and num, then builds a new adapter when isRefresh is true or appends to the current one
 * otherwise. A successful return from the posting screen, matched by request code 12122, loads the
 * timeline again.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CircleAdapter;
import com.raldavel.mollyfantasy.api.result.TimeLineResult;
import com.raldavel.mollyfantasy.api.result.entity.TimeLineEntity;
import com.raldavel.mollyfantasy.api.task.TimeLineAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class CircleActivity extends BasePullRefreshListActivity implements AdapterView.OnItemClickListener {

	@InjectDependency
	private ImageFetcher imageFetcher;

	private CircleAdapter adapter;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, CircleActivity.class);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The header is inflated and added in onCreate, before loadTimeLine sets any adapter in
		// its reply.
		View headView = LayoutInflater.from(mActivity).inflate(R.layout.circle_header, null);
		
		RoundedImageView ivHead = (RoundedImageView) headView.findViewById(R.id.iv_head);
		TextView tvNickname = (TextView) headView.findViewById(R.id.tv_nickname);
		
		// The header view takes list position 0; item clicks skip it since getItemAtPosition returns
		// no item for it.
		getListView().addHeaderView(headView);
		
		// The header stays blank without member info, and loadTimeLine then skips the request.
		if (appContext.getMemberInfo() != null) {
			imageFetcher.attachImage(appContext.getMemberInfo().getAvatar(), ivHead);
			tvNickname.setText(appContext.getMemberInfo().getNickname());
		}
		
		getListView().setOnItemClickListener(this);
		loadTimeLine();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_circle);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		loadTimeLine();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		loadTimeLine();
	}
	
	private void loadTimeLine() {
		// Without member info there is no token to send, so the indicator is stopped and no
		// request is made.
		if (appContext.getMemberInfo() == null) {
			stopRefreshOrLoadMore();
			return;
		}
		new TimeLineAsyncTask(mActivity, new AsyncTaskResultListener<TimeLineResult>() {

			@Override
			public void onAsyncTaskSuccess(TimeLineResult result) {
				// The refresh indicator stops here on any reply, and in onAsyncTaskFailure when the request fails.
				stopRefreshOrLoadMore();
				if (result.isSuccess()) {
					if (isRefresh()) {
						adapter = new CircleAdapter(mActivity, result.list);
						getListView().setAdapter(adapter);
					} else {
						// Appending relies on an adapter that an earlier refresh reply built.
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
	
	/**
	 * These four handlers only open other screens; clickPosting alone waits for a result.
	 */
	public void clickRequestFriend(View v) {
		startActivity(RequestFriendsActivity.getIntent(mActivity));
	}
	
	public void clickPosting(View v) {
		// 12122 must match the request code checked in onActivityResult.
		startActivityForResult(CirclePostingActivity.getIntent(mActivity), 12122);
	}
	
	public void clickMyCirclePosting(View v) {
		startActivity(MyCirclePostingActivity.getIntent(mActivity));
	}
	
	public void clickMyFriends(View v) {
		startActivity(CircleMyFriendsActivity.getIntent(mActivity));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TimeLineEntity item = (TimeLineEntity) parent.getItemAtPosition(position);
		if (item == null) {
			return;
		}
		startActivity(TimeLineDetailActivity.getIntent(mActivity, item));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the base class's current page and refresh flag, because onRefresh is not
        // called here.
        if ((requestCode == 12122) && (resultCode == Activity.RESULT_OK)) {
        	loadTimeLine();
        }
    }
	
}
