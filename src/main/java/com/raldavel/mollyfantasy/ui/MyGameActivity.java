/*
 * Lists the member's games page by page and opens a game's detail screen when a row is tapped. The
 * first fetch, pull-to-refresh and load-more all go through getMyGames. Its callback rebuilds or
 * extends the adapter according to the base class's refresh or load-more state.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyGameAdapter;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.task.MyGameListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyGameActivity extends BasePullRefreshListActivity implements AdapterView.OnItemClickListener {

    private MyGameAdapter adapter;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyGameActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike the refresh path, this first fetch skips super.onRefresh(). Whether its result
        // creates the adapter therefore depends on the state isRefresh reports at start.
        getListView().setOnItemClickListener(this);

        getMyGames();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_my_game);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        getMyGames();
    }

    @Override
    public void onLoad() {
        super.onLoad();

        getMyGames();
    }

    private void getMyGames() {
        new MyGameListAsyncTask(mActivity, new AsyncTaskResultListener<GameListResult>() {
            @Override
            public void onAsyncTaskSuccess(GameListResult gameListResult) {
                stopRefreshOrLoadMore();
                if (gameListResult.isSuccess()) {

                    // A refresh replaces the adapter with the new page, and a load-more appends to
                    // it. Other states, unsuccessful results and failures leave the list unchanged
                    // apart from stopping the indicator.
                    if (isRefresh()) {
                        adapter = new MyGameAdapter(mActivity, gameListResult.list);
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        adapter.addItems(gameListResult.list);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's GameItemEntity supplies the gameId for the detail Intent.
        GameItemEntity entity =  (GameItemEntity) parent.getItemAtPosition(position);

        startActivity(GameDetailActivity.getIntent(mActivity, entity.gameId));
    }
}
