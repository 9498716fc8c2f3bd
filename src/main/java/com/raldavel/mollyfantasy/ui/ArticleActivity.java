/*
 * Shows a pull-to-refresh, load-more list of articles for the current store in one of six
 * categories, chosen by the category id extra. Each static factory builds an Intent carrying one
 * category value. onCreate sets both titles for that category and calls onRefresh to load the
 * first page. Refresh and load both go through getInformation, which sends the store id, category,
 * page and num. On success, a refresh or the first result replaces the adapter, while a load-more
 * appends to it. Tapping a row opens ArticleDetailActivity with that item's id.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.ArticleAdapter;
import com.raldavel.mollyfantasy.api.result.InformationListResult;
import com.raldavel.mollyfantasy.api.result.entity.InformationItemEntity;
import com.raldavel.mollyfantasy.api.task.InformationListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ArticleActivity extends BasePullRefreshListActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_CATEGORY_ID = "extra_category_id";

    public static final int CATEGORY_ID_ACTIVITY_MESSAGE = 1 ; //最新活动
    public static final int CATEGORY_ID_KNOWLEDGE = 2 ; //小常识
    public static final int CATEGORY_ID_MACHINE_RECOMMEND = 3 ; //新机推荐

    public static final int CATEGORY_ID_YYINFORMATION = 4 ; //游艺资讯
    public static final int CATEGORY_ID_GAME_INFORMATION = 5 ; //游戏资讯
    public static final int CATEGORY_ID_HELP = 6 ; //帮助中心


    /**
     * Values outside 1 to 6 match no case in onCreate, so neither title is set for them.
     */
    @InjectBundleExtra(key = EXTRA_CATEGORY_ID)
    private int categoryId ;

    @InjectView(id = R.id.tv_title)
    private TextView mTvTitle;

    public static Intent getActivityIntent(Context ctx) {

        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_ACTIVITY_MESSAGE);
        return intent;
    }

    public static Intent getGameInformationIntent(Context ctx) {

        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_GAME_INFORMATION);
        return intent;
    }

    public static Intent getYYInformationIntent(Context ctx) {

        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_YYINFORMATION);
        return intent;
    }

    /**
     * Unlike its siblings, this factory's name lacks the Intent suffix, but it builds the same
     * kind of Intent for category 3.
     */
    public static Intent getMachineRecommend(Context ctx) {
        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_MACHINE_RECOMMEND);
        return intent;
    }

    public static Intent getKnowledgeIntent(Context ctx) {

        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_KNOWLEDGE);
        return intent;
    }

    public static Intent getHelpIntent(Context ctx) {
        Intent intent = new Intent(ctx, ArticleActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, ArticleActivity.CATEGORY_ID_HELP);
        return intent;
    }

    /**
     * Created on refresh. A load-more arriving before any successful refresh creates it
     * instead.
     */
    public ArticleAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are injected inside super.onCreate, so categoryId and mTvTitle are ready when
        // the switch runs.
        super.onCreate(savedInstanceState);

        switch (categoryId){
            case CATEGORY_ID_ACTIVITY_MESSAGE :
                setTitleBarTitle("最新活动");
                mTvTitle.setText("最新活动");
                break ;
            case CATEGORY_ID_KNOWLEDGE :
                setTitleBarTitle("小常识");
                mTvTitle.setText("最新小常识");
                break ;
            case CATEGORY_ID_MACHINE_RECOMMEND :
                setTitleBarTitle("新机推荐");
                mTvTitle.setText("最新机台推荐");
                break ;
            case CATEGORY_ID_YYINFORMATION :
                setTitleBarTitle("游艺资讯");
                mTvTitle.setText("最新游艺资讯");
                break ;
            case CATEGORY_ID_GAME_INFORMATION :
                setTitleBarTitle("游戏资讯");
                mTvTitle.setText("最新游戏资讯");
                break ;
            case CATEGORY_ID_HELP :
                setTitleBarTitle("帮助中心");
                mTvTitle.setText("最新帮助信息");
                break ;
        }

        getListView().setOnItemClickListener(this);

        // Calling onRefresh rather than getInformation first runs the base class refresh step,
        // just as a user pull would.
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_store_article);
    }

    @Override
    public void onRefresh() {
        // The super call goes first, so any state it sets, such as page, is in place when
        // getInformation reads it.
        super.onRefresh();
        getInformation();
    }

    @Override
    public void onLoad() {
        // The base class load step runs before the request, so the next page value is used.
        super.onLoad();
        getInformation();
    }

    private void getInformation(){

        new InformationListAsyncTask(mActivity, new AsyncTaskResultListener<InformationListResult>() {
            @Override
            public void onAsyncTaskSuccess(InformationListResult result) {
                // The indicator stops before the success check, so it ends even on a non-success
                // result.
                stopRefreshOrLoadMore();
                // A non-success result leaves the list unchanged and shows no message.
                if (result.isSuccess()) {
                    // Either condition rebuilds the adapter from this page alone, which drops any
                    // rows shown before.
                    if (isRefresh() || adapter == null) {

                        adapter = new ArticleAdapter(mActivity, result.list);
                        getListView().setAdapter(adapter);

                    } else if (isLoadMore()) {

                        // Rows are appended in arrival order. notifyDataSetChanged then makes the
                        // list redraw with them.
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // A failure only stops the indicator, and the rows already shown stay.
                stopRefreshOrLoadMore();

            }
        },appContext.getCurrentStoreInfoModel().storeId,categoryId,page,num).execute();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getItemAtPosition returns the adapter's item, and its id selects the detail page to
        // open.
        InformationItemEntity item = (InformationItemEntity) parent.getItemAtPosition(position);

        startActivity(ArticleDetailActivity.getIntent(mActivity,item.id));
    }
}
