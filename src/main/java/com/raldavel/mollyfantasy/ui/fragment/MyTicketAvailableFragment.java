/*
 * Shows tickets for status 1, page by page, in a pull-to-refresh list. Each page request sends the
 * base class's page and page size with status 1 and the string "v2". Tapping a row opens that
 * ticket's detail screen. Tapping a clickable child view passes the ticket to toUsePage, which
 * picks a screen by the ticket's type. As in the other ticket lists, a refresh replaces the shared
 * list and load-more appends to it.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallaria.router.RouterHelper;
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
public class MyTicketAvailableFragment extends BaseRefershFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rcvCard;

    /**
     * Shared with the adapter by reference; reassigned to the server's list on each refresh.
     */
    private List<MyTicketItemEntity> mList = new ArrayList<>();
    private MyTicketAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_card_able;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        rcvCard.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same status value 1 that loadDatas sends to the server.
        adapter = new MyTicketAdapter(mContext, mList, 1);
        // 20dp of spacing, converted to pixels for the current density.
        rcvCard.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20), true, true, false, true));
        rcvCard.setAdapter(adapter);
        rcvCard.addOnScrollListener(new GlideRecyclerScrollListener(mContext));

        // Whole-row taps go to the detail screen, while child-view taps are handled separately
        // below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ticket id is turned into a String by concatenation because this route takes
                // text. toUsePage passes the id unconverted.
                MyTicketItemEntity itemEntity = (MyTicketItemEntity) adapter.getItem(position);
                //跳转至奖品详情页
                RouterHelper.getMyTicketDetailActivityHelper()
                        .withTicketId(itemEntity.getTicketId() + "")
                        .start(mContext);
            }
        });

        // Child-view clicks lead to the screen that uses the ticket, chosen by its type.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyTicketItemEntity itemEntity = (MyTicketItemEntity) adapter.getItem(position);
                toUsePage(itemEntity);
            }
        });
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    /**
     * Status 1 and "v2" go with every page; results are unwrapped on the main thread and dropped
     * once the fragment is destroyed.
     */
    private void loadDatas() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .myTickets(getPage(), getPageSize(), 1, "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<MyTicketItemEntity>>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<MyTicketItemEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<MyTicketItemEntity> result) {
                        // A refresh swaps in the returned list as the new backing list; a later
                        // page is appended through the adapter, whose data is mList itself.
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
     * Type 13 opens the online screen with the coupon flag and no ticket id. Types 7, 8, 9, 1 and
     * 2 open the package screen with the ticket's id. For example, a type 8 ticket with id 42
     * opens the package screen for 42.
     */
    private void toUsePage(MyTicketItemEntity entity) {
        // There is no default branch, so a type outside those listed leaves the tap with no
        // effect.
        switch (entity.getType()) {
            case 13://在线娃娃兑换
                RouterHelper.getWawaOnlineActivityHelper()
                        .withIsCoupon(true).start(mContext);
                break;
            case 8://实物兑换券
            case 9://套餐兑换券
            case 7://体验券
                RouterHelper.getPackageActivityHelper()
                        .withTicketId(entity.getTicketId())
                        .start(mContext);
                break;
            case 1:
            case 2:
                RouterHelper.getPackageActivityHelper()
                        .withTicketId(entity.getTicketId())
                        .start(mContext);
                break;
        }
    }

    /**
     * Both gestures share one loader; the base class's page and isRefresh separate the two cases.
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
