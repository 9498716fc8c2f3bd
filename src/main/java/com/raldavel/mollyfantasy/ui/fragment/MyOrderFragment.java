/*
 * Lists orders of one kind, page by page, in a pull-to-refresh RecyclerView. newInstance puts the
 * kind into the arguments bundle. initView reads it back before building OrderAdapter, because the
 * adapter receives it when it is constructed. onRefresh and onLoadMore both call loadDatas, which
 * requests the base class's current page and page size together with that kind. Its subscriber
 * replaces or extends the list shared with the adapter, depending on isRefresh. Tapping a
 * clickable child view in a row opens the order detail screen for that row's order number.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.OrderAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseRefershFragment;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.OrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：我的订单
 */
public class MyOrderFragment extends BaseRefershFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rcvOrder;
    /**
     * Backing list for the adapter, shared by reference at construction. A refresh points this
     * field at the server's list and hands it to the adapter, so the two stay the same list.
     */
    private List<OrderEntity> mList = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Kind of order sent to the server and to the adapter. It keeps 2 (TYPE_PAMENT) when the
     * fragment has no arguments.
     */
    private int type = TYPE_PAMENT;

    /**
     * The two kinds callers pass to newInstance.
     */
    public static final int TYPE_PAMENT = 2;
    public static final int TYPE_REFUND = 5;

    /**
     * The kind goes into the arguments bundle under "type" rather than a field, so Android keeps
     * it when it recreates the fragment.
     */
    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // With a bundle present but no "type" key, Bundle.getInt returns 0, and 0 replaces the
        // default 2.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        rcvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Must follow the arguments read above, or the adapter would get the default kind instead
        // of the requested one.
        adapter = new OrderAdapter(mContext, type, mList);
        // SizeUtils.dp2px turns 10dp into pixels for the current density; at density 3.0 that is
        // 30px.
        rcvOrder.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false,false,false,true));
        rcvOrder.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        rcvOrder.setAdapter(adapter);
        // This listener reacts only to clicks on child views the adapter marks as clickable, not
        // to taps on the whole row. The cast below assumes every item is an OrderEntity.
        rcvOrder.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEntity orderEntity = (OrderEntity) adapter.getItem(position);
                RouterHelper.getOrderDetailActivityHelper()
                        .withOrderNo(orderEntity.getOrderNo())
                        .start(mContext);
            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, where the
     * adapter may be touched. Whether to replace or append is decided by the base class's
     * isRefresh at delivery time.
     */
    private void loadDatas() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .myOrder(getPage(), getPageSize(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<OrderEntity>>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<OrderEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<OrderEntity> result) {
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
     * Refresh and load-more share one loader; the page number from the base class is what tells
     * them apart.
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
