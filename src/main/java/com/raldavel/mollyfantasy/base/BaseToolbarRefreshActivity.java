/*
 * Combines the shared toolbar with paged pull-to-refresh. initView sets up the toolbar first, then
 * attaches gesture listeners that reset or advance the page before calling the IRefresh handler.
 * getPage() and isRefresh() therefore describe the request in flight, and endRefreshOrLoadMore
 * stops both animations once it completes.
 */
package com.raldavel.mollyfantasy.base;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldavel.mollyfantasy.myinterface.IRefresh;

/**
 * Toolbar screen with pull-to-refresh and load-more on refresh_layout. A refresh asks for page 1,
 * each load-more for the next page; isRefresh() tells the result handler which one is running.
 */
public abstract class BaseToolbarRefreshActivity extends BaseToolBarActivity implements IRefresh {

    /**
     * Nothing in this class assigns the field, and initView dereferences it, so it must be set by
     * the time initView runs.
     */
    protected SmartRefreshLayout mRefreshLayout;

    private boolean refresh = true;
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first so the title and back button work even if the refresh setup below throws.
        super.initView(savedInstanceState);
        mRefreshLayout.setEnableLoadMore(hasLoadMore());
        mRefreshLayout.setOnRefreshListener(layout -> {
            refresh = true;
            // A refresh always restarts from page 1, so a list refreshed after loading pages 1 to
            // 3 asks for 1 again.
            page = 1;
            onRefresh(mRefreshLayout);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            refresh = false;
            // Incremented before onLoadMore, so getPage() there returns the page to request.
            page++;
            onLoadMore(mRefreshLayout);
        });
    }

    protected boolean hasLoadMore() {
        return true;
    }

    /**
     * Starts at 1; each page holds getPageSize() items, 10 unless overridden.
     */
    protected int getPage() {
        return page;
    }

    protected int getPageSize() {
        return 10;
    }

    @Override
    public boolean isRefresh() {
        return refresh;
    }

    @Override
    public void beginRefreshing() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void beginLoadingMore() {
        mRefreshLayout.autoLoadMore();
    }

    @Override
    public void endRefreshOrLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(int errorEvent, String message) {
    }
}
