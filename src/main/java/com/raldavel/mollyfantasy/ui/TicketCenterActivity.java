/*
 * Lists the user's tickets in a paged, pull-to-refresh RecyclerView and opens a ticket's detail
 * screen when a row is tapped. initView wires the list to a TicketAdapter built over mList.
 * initData starts a refresh, and both onRefresh and onLoadMore run the same request in loadDatas.
 * The base class's page number and isRefresh() flag then decide whether a response replaces the
 * list or extends it. Each request is bound to the activity lifecycle, so responses that arrive
 * after destroy are dropped.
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
import com.raldavel.mollyfantasy.adapter.TicketAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.TicketItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("ticket_center")
public class TicketCenterActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter at construction; a refresh replaces it with the response
     * list and passes that to the adapter again, so the adapter's list and this field stay the
     * same object.
     */
    private List<TicketItemEntity> mList = new ArrayList<>();
    private TicketAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_ticket_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TicketAdapter(mContext, mList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), true, true, false, true));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        recyclerView.setAdapter(adapter);

        // The item is read from the adapter rather than mList, so it always comes from the list
        // the adapter currently shows; its id becomes the detail screen's ticket id.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TicketItemEntity ticketItemEntity = (TicketItemEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getTicketDetailActivityHelper()
                        .withTicketId(ticketItemEntity.getId())
                        .start(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // Only asks the base class to begin refreshing; the request itself is issued from
        // onRefresh.
        beginRefreshing();
    }

    private void loadDatas() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .ticketList(getPage(), getPageSize(), 2, "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseListResult<TicketItemEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<TicketItemEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<TicketItemEntity> result) {
                        if (isRefresh()) {
                            // A refresh makes the new page the whole list, e.g. a fresh first page
                            // of 10 items replaces 30 items loaded earlier by load-more.
                            mList = result.getData();
                            adapter.setNewData(mList);
                        } else {
                            // The adapter's data is mList itself, so the page is appended once,
                            // through the adapter.
                            adapter.addData(result.getData());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(View view) {
        loadDatas();
    }

    @Override
    public void onLoadMore(View view) {
        loadDatas();
    }
}
