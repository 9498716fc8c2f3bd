/*
 * Gives a toolbar-less screen pull-to-refresh without page tracking. initView looks up
 * refresh_layout itself, applies hasLoadMore(), and sets refresh just before each gesture calls
 * the IRefresh handler. Subclasses keep their own page count.
 */
package com.raldavel.mollyfantasy.base;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.myinterface.IRefresh;

/**
 * Screen without the shared toolbar whose layout holds refresh_layout (pull-to-refresh, and
 * load-more when hasLoadMore() allows it).
 */
public abstract class BaseRefreshActivity extends BaseActivity implements IRefresh {

    protected SmartRefreshLayout mRefreshLayout;

    private boolean refresh = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must contain refresh_layout; otherwise findViewById returns null and the next
        // line throws a NullPointerException.
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // Read once during setup, so overriding hasLoadMore() only takes effect if it returns a
        // fixed answer by this point.
        mRefreshLayout.setEnableLoadMore(hasLoadMore());
        mRefreshLayout.setOnRefreshListener(layout -> {
            refresh = true;
            onRefresh(mRefreshLayout);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            // Set before the handler runs, so isRefresh() inside onLoadMore already reports false.
            refresh = false;
            onLoadMore(mRefreshLayout);
        });
    }

    /**
     * Override with false for lists that never page.
     */
    protected boolean hasLoadMore() {
        return true;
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
        // Guards results that arrive after the field is gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(int errorEvent, String message) {
    }
}
