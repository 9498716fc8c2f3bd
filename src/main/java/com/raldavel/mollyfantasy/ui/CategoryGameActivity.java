/*
 * Shows a pull-to-refresh list of games in one category and opens a game's detail when an item is
 * tapped. The category comes in as an intent extra built by getIntent and is injected into
 * gameCategoryEntity. onCreate sets the title and sends the first request. Refresh and load-more
 * both call getGameList, which sends the category id with the base class's page and num values.
 * Its success handler either rebuilds the adapter or appends to it, depending on isRefresh.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameAdapter;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.api.result.entity.GameCategoryEntity;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.task.GameListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class CategoryGameActivity extends BasePullRefreshListActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_GAME_CATEGORY = "extra_game_category";

    @InjectBundleExtra(key = EXTRA_GAME_CATEGORY)
    private GameCategoryEntity gameCategoryEntity;

    public static Intent getIntent(Context ctx, GameCategoryEntity categoryEntity) {
        Intent intent = new Intent(ctx, CategoryGameActivity.class);
        intent.putExtra(EXTRA_GAME_CATEGORY, categoryEntity);
        return intent;
    }

    private GameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gameCategoryEntity != null) {
            setTitle(gameCategoryEntity.name);
        }
        // An empty adapter is attached until the first response arrives; the adapter field holds
        // it until then.
        adapter = new GameAdapter(mActivity, null);
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(this);

        getGameList();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_category_game);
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
        new GameListAsyncTask(mActivity, new AsyncTaskResultListener<GameListResult>() {
            @Override
            public void onAsyncTaskSuccess(GameListResult result) {
                // The refresh or load-more indicator is stopped on both success and failure; apart
                // from that, a failure shows nothing.
                stopRefreshOrLoadMore();
                if (result.isSuccess()) {
                    // A refresh replaces the adapter with the new list. Load-more appends to the
                    // existing adapter, which is the empty one until a refresh has succeeded.
                    if (isRefresh()) {
                        adapter = new GameAdapter(mActivity, result.list);
                        getListView().setAdapter(adapter);
                    } else {
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // An unsuccessful result shows the returned message and leaves the current
                    // list as it was.
                    showErrorMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, gameCategoryEntity.categoryId, true, "", page, num, 1).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The item is looked up through the parent view at the reported position, and only its
        // gameId is passed to the detail screen.
        GameItemEntity entity = (GameItemEntity) parent.getItemAtPosition(pos);
        startActivity(GameDetailActivity.getIntent(mActivity, entity.gameId));
    }
}
