/*
 * Declares the refresh contract: querying refresh state, starting a refresh or a load-more, ending
 * either with one call, and reporting errors.
 */
package com.raldavel.mollyfantasy.myinterface;

import android.view.View;

public interface IRefresh {
    boolean isRefresh();

    void beginRefreshing();

    void beginLoadingMore();

    void endRefreshOrLoadMore();

    void onRefresh(View view);

    void onLoadMore(View view);

    void onError(int errorEvent, String message);
}
