/*
 * Data subscriber that ends a pull-to-refresh or load-more through IRefresh, on completion and on
 * failure.
 */
package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.myinterface.IRefresh;

public abstract class PullToRefreshLoadDataSubscriber<T> extends SimpleDataSubscriber<T> {

    private IRefresh refresh;

    public PullToRefreshLoadDataSubscriber(IRefresh refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onComplete() {
        refresh.endRefreshOrLoadMore();
    }

    @Override
    public void exception(int code, String msg) {
        // The error is reported before the indicator is stopped, so a failed request also leaves
        // the loading state.
        refresh.onError(code, msg);
        refresh.endRefreshOrLoadMore();
    }
}
