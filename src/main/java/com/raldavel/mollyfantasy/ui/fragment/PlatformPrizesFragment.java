/*
 * Shows the member's platform prizes in a pull-to-refresh list. onActivityCreated starts the first
 * refresh, and both onRefresh and onLoad call getMyLottery, which sends the member token with the
 * inherited page and num. When the reply arrives, the callback asks the base class whether a
 * refresh or a load-more is under way: a refresh builds a new adapter and a load-more appends to
 * the existing one.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyPlatformLotteryAdapter;
import com.raldavel.mollyfantasy.api.result.MyLotteryResult;
import com.raldavel.mollyfantasy.api.task.MyPlatformLotterysAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * @Description 平台标签下的我的奖品
 */

public class PlatformPrizesFragment extends BasePullRefreshFragment {

    /**
     * Created on each refresh reply; load-more replies append to it, so a load-more reply must
     * come after at least one refresh reply has set it.
     */
    private MyPlatformLotteryAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_platform_prizes, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The base call runs before the request is built, so any change it makes to page or num is
        // what the task sends.
        super.onRefresh();
        getMyLottery();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getMyLottery();
    }

    private void getMyLottery() {
        new MyPlatformLotterysAsyncTask(mParentActivity, new AsyncTaskResultListener<MyLotteryResult>() {
            @Override
            public void onAsyncTaskSuccess(MyLotteryResult result) {
                // The indicator is stopped first, before the list is touched, as it also is on
                // failure below.
                stopRefreshOrLoadMore();

                if (isRefresh()) {
                    adapter = new MyPlatformLotteryAdapter(mParentActivity, result.list);
                    getListView().setAdapter(adapter);
                } else if (isLoadMore()) {
                    adapter.addItems(result.list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // On failure the list keeps its previous rows and only the indicator stops.
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }

}
