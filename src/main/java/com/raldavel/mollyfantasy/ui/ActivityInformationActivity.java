/*
 * Shows a paged, pull-to-refresh list of activity records and opens the detail screen for a tapped
 * row. initData starts a refresh, and both onRefresh and onLoadMore call the same loadData, which
 * sends the page and page size tracked by the base class. In the reply, the subscriber's isRefresh
 * decides whether the rows replace the list or are appended. The adapter created in initView is
 * used by every reply.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.ActivityInformationAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.ActivityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("activity_information")
public class ActivityInformationActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts empty. After a refresh it becomes the list the server returned, which is then handed
     * to the adapter.
     */
    private List<ActivityEntity> mList = new ArrayList<>();
    private ActivityInformationAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_information;
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The 10 dp spacing is converted to device pixels, and the four flags are passed straight
        // to SpacesItemDecoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), true, true, true, false));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new ActivityInformationAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem returns an Object, so the row is cast back to ActivityEntity. Its id
                // becomes the activity_id that the detail screen reads from the router.
                ActivityEntity activityEntity = (ActivityEntity) baseQuickAdapter.getItem(position);
                RouterHelper.getActivityDetailActivityHelper().withActivityId(activityEntity.getId())
                        .start(mContext);
            }
        });
    }

    private void loadData() {
        // The two trailing 1 arguments are sent unchanged with every page; only page and page size
        // vary between calls.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).informationList(getPage(), getPageSize(), 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<ActivityEntity>>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<ActivityEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<ActivityEntity> result) {
                        // A refresh replaces all rows. A load-more appends the new page through
                        // the adapter, whose data is mList itself.
                        if (isRefresh()) {
                            mList = result.getData();
                            adapter.setNewData(mList);
                        } else {
                            adapter.addData(result.getData());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(View view) {
        // Refresh and load-more send the same request; the base class's page counter and isRefresh
        // tell them apart.
        loadData();
    }

    @Override
    public void onLoadMore(View view) {
        // Same request as onRefresh; the subscriber appends the rows because isRefresh is false
        // here.
        loadData();
    }
}
