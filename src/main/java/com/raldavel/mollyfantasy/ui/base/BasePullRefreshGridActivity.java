/*
 * Serves as a base activity with a SwipeRefreshLayout over a GridViewWithHeaderAndFooter. Only
 * pull-down is wired: onRefresh sets refresh mode and resets page to 1. No load-more listener
 * exists, so operateType changes to load-more only if a subclass sets it. stopRefreshOrLoadMore
 * therefore clears just the swipe spinner. The listener is attached in onCreate, which needs
 * swipeRefresh to be injected by the time super.onCreate returns.
 */
package com.raldavel.mollyfantasy.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.raldavel.mollyfantasy.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.droidparts.annotation.inject.InjectView;

/**
 * BasePullRefreshGridActivity
 * 下拉刷新
 */
public class BasePullRefreshGridActivity extends CustomTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener {
	@InjectView(id = R.id.swipe_refresh)
	private SwipeRefreshLayout swipeRefresh;

	@InjectView(id = R.id.grid_view)
	private GridViewWithHeaderAndFooter gridView;

	public static final int OPERATE_REFRESH = 1;
	public static final int OPERATE_LOAD_MORE = 2;
	/**
	 * Starts in refresh mode, so stopRefreshOrLoadMore works before any pull.
	 */
	protected int operateType = OPERATE_REFRESH;
	protected int page = 1;
	protected int num = 20;

	public GridViewWithHeaderAndFooter getGridView() {
		return gridView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Placed after super.onCreate, since the injected swipeRefresh is null before that.
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
	}

	protected SwipeRefreshLayout getSwipeRefresh() {
		return swipeRefresh;
	}

	protected boolean isRefresh() {
		return operateType == OPERATE_REFRESH;
	}

	protected boolean isLoadMore() {
		return operateType == OPERATE_LOAD_MORE;
	}

	@Override
	public void onRefresh() {
		operateType = OPERATE_REFRESH;
		// Subclasses override this, call super, then fetch page 1 with num items.
		page = 1;
	}

	protected void stopRefresh() {
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * 停止刷新或加载更多
	 */
	protected void stopRefreshOrLoadMore() {
		// In load-more mode nothing is stopped here; a subclass must end its own indicator.
		if (operateType == OPERATE_REFRESH) {
			stopRefresh();
		}
	}

}
