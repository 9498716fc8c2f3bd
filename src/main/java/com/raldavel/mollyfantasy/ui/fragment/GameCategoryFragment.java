/*
 * Shows game categories in a pull-to-refresh grid topped by header views, and opens a category's
 * game list when a cell is tapped. After the activity is created it adds an optional banner and a
 * fixed top header, registers the click listener, then fetches the categories. Each refresh
 * fetches them again. Every successful fetch replaces the grid's adapter with a new one built from
 * the whole result, so nothing is appended and there is no load-more path.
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
import com.raldavel.mollyfantasy.adapter.GameCategoryAdapter;
import com.raldavel.mollyfantasy.api.result.GameCategoryResult;
import com.raldavel.mollyfantasy.api.result.entity.GameCategoryEntity;
import com.raldavel.mollyfantasy.api.task.GameCategoryAsyncTask;
import com.raldavel.mollyfantasy.ui.CategoryGameActivity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshGridFragment;
import com.raldavel.mollyfantasy.widget.BannerView;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GameCategoryFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {
    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_game_category, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The banner is added only when the app context holds at least one game-centre banner. A
        // null banner list, a null inner list or an empty one all skip it, leaving just the top
        // header.
        if (appContext.bannerList != null && appContext.bannerList.gameCenterList != null && appContext.bannerList.gameCenterList.size() > 0) {
            BannerView bannerView = new BannerView(mParentActivity);
            // Height is the screen width divided by 2.4 and truncated to int, so a 1080 px wide
            // screen gives a 450 px banner and a 1000 px one gives 416.
            bannerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (getScreenWidth(mParentActivity) / 2.4)));
            bannerView.setData(appContext.bannerList.gameCenterList);
            getGridView().addHeaderView(bannerView, null, false);
        }

        //加listview头
        View listViewTop = LayoutInflater.from(getActivity()).inflate(R.layout.game_center_category_top, null);
        // Both headers go in before any adapter exists, because the adapter is set only later, in
        // the task callback.
        getGridView().addHeaderView(listViewTop, null, false);

        getGridView().setOnItemClickListener(this);
        // Called directly rather than through onRefresh, so the base class's refresh step is not
        // run for the first load.
        getGameCategory();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGameCategory();
    }

    private void getGameCategory() {
        GameCategoryAsyncTask getGameCategoryAsyncTask =
                new GameCategoryAsyncTask(mParentActivity, new AsyncTaskResultListener<GameCategoryResult>() {
                    @Override
                    public void onAsyncTaskSuccess(GameCategoryResult result) {
                        // The spinner is stopped before success is checked, so it stops whatever
                        // the outcome. On a result that is not successful the old adapter stays in
                        // place.
                        stopRefreshOrLoadMore();
                        if (result.isSuccess()) {
                            GameCategoryAdapter adapter =
                                    new GameCategoryAdapter(mParentActivity, result.list);
                            getGridView().setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onAsyncTaskFailure(Exception e) {
                        stopRefreshOrLoadMore();
                    }
                }, page, num);
        getGameCategoryAsyncTask.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid hands on the position with its header rows already taken off, so it indexes the
        // categories themselves.
        GameCategoryEntity gameCategoryEntity = (GameCategoryEntity) getGridView().getOriginalAdapter().getItem(position);
        startActivity(CategoryGameActivity.getIntent(mParentActivity, gameCategoryEntity));
    }
}
