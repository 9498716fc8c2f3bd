/*
 * Shows a pull-to-refresh list of game tasks for the logged-in member and reports a game start
 * when the adapter's start callback fires. Refresh and load-more both call getTasks, which sends
 * the inherited page and num values. On a successful response a refresh installs a new adapter,
 * while load-more appends to the existing one.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameTaskAdapter;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.GameTaskResult;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.task.GameTaskListAsyncTask;
import com.raldavel.mollyfantasy.api.task.GameTriggerPlayAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GameTaskActivity extends BasePullRefreshListActivity implements GameTaskAdapter.StartGameListener {

	/**
	 * Replaced on each refresh and appended to on load-more, so a load-more needs a refresh to
	 * have created it first.
	 */
	private GameTaskAdapter adapter;

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, GameTaskActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The first fetch goes out on creation, before any pull gesture.
		getTasks();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_game_task);
	}

	private void getTasks() {

		new GameTaskListAsyncTask(mActivity, new AsyncTaskResultListener<GameTaskResult>() {

			@Override
			public void onAsyncTaskSuccess(GameTaskResult result) {

				// Called before the success check so the refresh or load indicator stops even when
				// the server rejects the request.
				stopRefreshOrLoadMore();
				
				if (result.isSuccess()) {
					if (isRefresh()) {
						adapter = new GameTaskAdapter(mActivity, result.list, GameTaskActivity.this);
						getListView().setAdapter(adapter);
					} else if (isLoadMore()) {
						adapter.addItems(result.list);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				stopRefreshOrLoadMore();
			}
		}, appContext.getMemberInfo().getToken(), page, num).execute();
	}

	/**
	 * Sends the member token and the item's gameId and reports the outcome to the user; it does
	 * not launch anything itself.
	 */
	private void startGame(GameItemEntity gameItemEntity) {

		showLoadingMessage("请稍候...", true);
		new GameTriggerPlayAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {

			@Override
			public void onAsyncTaskSuccess(BaseResult result) {

				if (result.isSuccess()) {
					showSuccessMessage("成功");
				} else {
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		}, appContext.getMemberInfo().getToken(), gameItemEntity.gameId).execute();
	}

	@Override
	public void onRefresh() {
		// Calls super first so any paging state the base class updates is in place before getTasks
		// reads page and num.
		super.onRefresh();
		getTasks();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		getTasks();
	}

	@Override
	public void start(GameItemEntity gameItemEntity) {
		startGame(gameItemEntity);
	}
}
