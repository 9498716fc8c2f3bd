/*
 * Lists the member's game gifts in a pull-to-refresh list with paging. The first load goes through
 * onRefresh. Refresh and load-more both run the same request with the member's token and the
 * current page and num. On success a refresh builds a new adapter, while a load-more appends to
 * the adapter kept in the field.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameGiftAdapter;
import com.raldavel.mollyfantasy.api.result.GameGiftListResult;
import com.raldavel.mollyfantasy.api.task.GameGiftListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GameGiftFragment extends BasePullRefreshFragment {

    /**
     * Kept between requests so that load-more can append to it; it is created only by a successful
     * refresh.
     */
    private GameGiftAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(savedInstanceState, inflater, container);
        return inflater.inflate(R.layout.fragment_game_gift, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGameGifts();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getGameGifts();
    }

    private void getGameGifts() {
        GameGiftListAsyncTask getGameGiftListAsyncTask =
                new GameGiftListAsyncTask(mParentActivity, new AsyncTaskResultListener<GameGiftListResult>() {
                    @Override
                    public void onAsyncTaskSuccess(GameGiftListResult result) {
                        stopRefreshOrLoadMore();
                        if (result.isSuccess()) {
                            // The result is used only in refresh or load-more mode, and in neither
                            // mode it is dropped. The load-more branch assumes an earlier refresh
                            // has already created adapter.
                            if (isRefresh()) {
                                adapter = new GameGiftAdapter(mParentActivity, result.list);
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
                }, appContext.getMemberInfo().getToken(), page, num);
        getGameGiftListAsyncTask.execute();
    }
}
