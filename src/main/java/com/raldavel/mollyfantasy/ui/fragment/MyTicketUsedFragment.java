/*
 * Shows tickets for status 2, page by page, in a pull-to-refresh list with no click handling. Each
 * request sends the base class's page and page size with status 2 and "v2". A refresh replaces the
 * list shared with the adapter, and load-more appends the next page to it.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyTicketAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseRefershFragment;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.MyTicketItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包／现金券／兑换券
 */
public class MyTicketUsedFragment extends BaseRefershFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rcvCard;

    /**
     * Shared with the adapter by reference; reassigned to the server's list on refresh.
     */
    private List<MyTicketItemEntity> mList = new ArrayList<>();
    private MyTicketAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_used;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        rcvCard.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets status 2, the same value loadDatas requests, so display and data agree.
        adapter = new MyTicketAdapter(mContext, mList, 2);
        // 20dp spacing, converted to pixels for the current density.
        rcvCard.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20), true, true, false, true));
        rcvCard.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        rcvCard.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread. It is disposed on
     * the fragment's DESTROY event, so late pages never reach the adapter.
     */
    private void loadDatas() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .myTickets(getPage(), getPageSize(), 2, "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<MyTicketItemEntity>>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<MyTicketItemEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<MyTicketItemEntity> result) {
                        // A refresh swaps in the returned list; a later page is appended through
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

    /**
     * Refresh and load-more share one loader; the base class's page state tells them apart.
     */
    @Override
    public void onRefresh(View refreshLayout) {
        loadDatas();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadDatas();
    }
}
