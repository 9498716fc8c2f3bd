/*
 * Shows the member's prizes for the current store in a pull-to-refresh list. The first refresh
 * starts in onActivityCreated, and onRefresh and onLoad both call getMyLottery, which sends the
 * member token, the current store id and the inherited page and num. On a reply flagged
 * successful, a refresh builds a new MyLotteryAdapter and sets it on the list, while a load-more
 * appends to the existing one. Unsuccessful replies and failures only stop the indicator.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyLotteryAdapter;
import com.raldavel.mollyfantasy.api.result.MyLotteryResult;
import com.raldavel.mollyfantasy.api.task.MyLotterysAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * @Description 门店标签下的我的奖品
 */
public class StorePrizesFragment extends BasePullRefreshFragment {

    /**
     * Created by each successful refresh reply; a load-more reply appends to it, so one refresh
     * reply must have arrived first.
     */
    private MyLotteryAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_prizes, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first request once the parent activity exists, because the task is built with
        // mParentActivity.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyLottery();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getMyLottery();
    }

    private void getMyLottery() {
        new MyLotterysAsyncTask(mParentActivity, new AsyncTaskResultListener<MyLotteryResult>() {
            @Override
            public void onAsyncTaskSuccess(MyLotteryResult result) {
                stopRefreshOrLoadMore();

                // Replies not flagged successful leave the list exactly as it was, after the
                // indicator has been stopped.
                if (result.isSuccess()) {

                    if (isRefresh()) {
                        adapter = new MyLotteryAdapter(mParentActivity, result.list);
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
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, page, num).execute();
    }

}
