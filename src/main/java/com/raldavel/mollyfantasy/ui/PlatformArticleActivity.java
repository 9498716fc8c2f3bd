/*
 * Pull-to-refresh list of platform articles for one category, chosen by the static intent factory
 * used to start it. onCreate hooks up item clicks and triggers the first load. Each refresh runs
 * an async task with the category id plus the page and num values from the base class. A
 * successful load replaces the list adapter with the returned items, and tapping a row opens that
 * article's detail screen by its id.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameInformationAdapter;
import com.raldavel.mollyfantasy.api.result.ArticleResult;
import com.raldavel.mollyfantasy.api.result.entity.ArticleItemEntity;
import com.raldavel.mollyfantasy.api.task.PlatformAtricleAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 平台资讯
 */
public class PlatformArticleActivity extends BasePullRefreshListActivity implements AdapterView.OnItemClickListener {
	/**
	 * 1为活动，2为游戏，3为有约小报，4为攻略
	 */
	public static final int CATEGORY_ID_ACTIVITY = 1, CATEGORY_ID_GAME_INFORMATION = 2, CATEGORY_ID_YYINFORMATION = 3,
			CATEGORY_ID_KNOWLEDGE = 4;
	public static final String EXTRA_CATEGORY_ID = "extra_category_id";
	/**
	 * Rebuilt on each successful load, so new items replace the old ones rather than being added
	 * to them.
	 */
	public GameInformationAdapter adapter;

	/**
	 * One of the CATEGORY_ID values above, set by whichever factory built the intent.
	 */
	@InjectBundleExtra(key = EXTRA_CATEGORY_ID)
	private int categoryId;

	public static Intent getActivityIntent(Context ctx) {
		Intent intent = new Intent(ctx, PlatformArticleActivity.class);
		intent.putExtra(EXTRA_CATEGORY_ID, CATEGORY_ID_ACTIVITY);
		return intent;
	}

	public static Intent getGameInformationIntent(Context ctx) {
		Intent intent = new Intent(ctx, PlatformArticleActivity.class);
		intent.putExtra(EXTRA_CATEGORY_ID, CATEGORY_ID_GAME_INFORMATION);
		return intent;
	}

	public static Intent getYYInformationIntent(Context ctx) {
		Intent intent = new Intent(ctx, PlatformArticleActivity.class);
		intent.putExtra(EXTRA_CATEGORY_ID, CATEGORY_ID_YYINFORMATION);
		return intent;
	}

	public static Intent getKnowledgeIntent(Context ctx) {
		Intent intent = new Intent(ctx, PlatformArticleActivity.class);
		intent.putExtra(EXTRA_CATEGORY_ID, CATEGORY_ID_KNOWLEDGE);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView().setOnItemClickListener(this);
		// The first load goes through onRefresh so that it takes the same path as a
		// pull-to-refresh.
		onRefresh();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_game_information);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getArticles();
	}

	private void getArticles() {
		new PlatformAtricleAsyncTask(mActivity, new AsyncTaskResultListener<ArticleResult>() {

			@Override
			public void onAsyncTaskSuccess(ArticleResult result) {
				// Both callbacks stop the indicator, so it stops whether the request succeeds or
				// fails.
				stopRefreshOrLoadMore();
				// A result that is not a success keeps the current adapter and its items on
				// screen.
				if (result.isSuccess()) {
					adapter = new GameInformationAdapter(mActivity, result.list);
					getListView().setAdapter(adapter);
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				stopRefreshOrLoadMore();
			}
		}, categoryId, page, num).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast relies on the adapter's items being ArticleItemEntity objects.
		ArticleItemEntity item = (ArticleItemEntity) parent.getItemAtPosition(position);
		startActivity(PlatformArticleDetailActivity.getIntent(mActivity, item.articleId));
	}
}
