/*
 * Shows a game ranking as a pull-to-refresh list with paging and opens a game's detail screen on
 * tap. It first builds the list headers, an optional banner plus a top view, then starts with
 * onRefresh. Refresh and load-more share one request, whose result either replaces the adapter or
 * is appended to it. A result that is not successful shows its message to the user.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameAdapter;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.task.GameListAsyncTask;
import com.raldavel.mollyfantasy.ui.GameDetailActivity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;
import com.raldavel.mollyfantasy.widget.BannerView;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GameRankFragment extends BasePullRefreshFragment implements AdapterView.OnItemClickListener {

    /**
     * Created by each successful refresh and extended by load-more, so it must exist before a
     * load-more result arrives.
     */
    private GameAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_rank, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The banner is shown only if the app context has a non-empty game-centre banner list. Its
        // height is the screen width over 2.4, truncated, so a 720 px wide screen gives 300 px.
        if (appContext.bannerList != null && appContext.bannerList.gameCenterList != null && appContext.bannerList.gameCenterList.size() > 0) {
            BannerView bannerView = new BannerView(mParentActivity);
            bannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (getScreenWidth(mParentActivity) / 2.4)));
            bannerView.setData(appContext.bannerList.gameCenterList);
            getListView().addHeaderView(bannerView, null, false);
        }

        //加listview头
        View listViewTop = LayoutInflater.from(getActivity()).inflate(R.layout.game_center_category_top, null);
        // Headers are added while no adapter exists yet; the adapter is set only from the task
        // callback.
        getListView().addHeaderView(listViewTop, null, false);

        getListView().setOnItemClickListener(this);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGameList();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getGameList();
    }

    private void getGameList() {
        GameListAsyncTask getGameListAsyncTask =
                new GameListAsyncTask(mParentActivity, new AsyncTaskResultListener<GameListResult>() {
                    @Override
                    public void onAsyncTaskSuccess(GameListResult result) {
                        stopRefreshOrLoadMore();
                        if (result.isSuccess()) {
                            if (isRefresh()) {
                                adapter = new GameAdapter(mParentActivity, result.list);
                                getListView().setAdapter(adapter);
                            } else if (isLoadMore()) {
                                adapter.addItems(result.list);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Only a result that is not successful shows a message here. A thrown
                            // failure just stops the spinner, with no message.
                            showErrorMessage(result.getRetString());
                        }
                    }

                    @Override
                    public void onAsyncTaskFailure(Exception e) {
                        stopRefreshOrLoadMore();
                    }
                }, 0, false, "", page, num, 2);
        getGameListAsyncTask.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the header rows. getItemAtPosition resolves it through the list's
        // header-wrapping adapter, so it still returns the tapped game.
        GameItemEntity gameItem = (GameItemEntity) parent.getItemAtPosition(position);
        startActivity(GameDetailActivity.getIntent(mParentActivity, gameItem.gameId));
    }
}
