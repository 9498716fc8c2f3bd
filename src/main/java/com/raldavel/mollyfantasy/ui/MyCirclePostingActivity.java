/*
 * Shows the member's own circle posts in a pull-to-refresh list that can also load more pages.
 * onRefresh and onLoad both call the same loader, which sends the member's token with the base
 * class's page and num to choose the slice. Its callback uses isRefresh to decide between building
 * a new adapter and appending to the current one.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CircleAdapter;
import com.raldavel.mollyfantasy.api.result.TimeLineResult;
import com.raldavel.mollyfantasy.api.task.MyTimeLineAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyCirclePostingActivity extends BasePullRefreshListActivity {

    private CircleAdapter adapter;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyCirclePostingActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_my_circle_posting);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        loadMyCirclePosting();
    }

    @Override
    public void onLoad() {
        super.onLoad();

        loadMyCirclePosting();
    }

    /**
     * A successful refresh swaps in a new CircleAdapter holding the first page. A load-more
     * appends to the existing adapter, so a refresh must have created it first. A failure stops
     * the loading indicator and shows a network error message.
     */
    private void loadMyCirclePosting() {
        new MyTimeLineAsyncTask(mActivity, new AsyncTaskResultListener<TimeLineResult>() {
            @Override
            public void onAsyncTaskSuccess(TimeLineResult timeLineResult) {
                stopRefreshOrLoadMore();
                if (timeLineResult.isSuccess()) {
                    if (isRefresh()) {
                        adapter = new CircleAdapter(mActivity, timeLineResult.list);
                        getListView().setAdapter(adapter);
                    } else {
                        adapter.addItems(timeLineResult.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }
}
