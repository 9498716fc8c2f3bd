/*
 * Shows ticket packages that can be bought with a member card, in a two-column grid. initData
 * starts a refresh and onRefresh calls loadData against the public API with the card member
 * number. A refresh response replaces the adapter data. Tapping a package shows a notice dialog,
 * and only a dialog result of 1 opens order confirmation with goods type 1 and the package id.
 * Load errors become the adapter's empty-state message.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.VipCardTicketAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.TwoRowItemDecoration;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.VipCardTickerEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 购买门票 card
 */
@RouterActivity("vip_card_ticket")
public class VipCardTicketActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView rcvTicket;

    /**
     * Card member number from the route extra "card_member_no"; it is the only parameter of the
     * ticket request.
     */
    @RouterField("card_member_no")
    private String cardMemberNo;

    /**
     * Backing list given to the adapter; a refresh reassigns it to the response list and passes
     * that list to the adapter.
     */
    private List<VipCardTickerEntity> mList = new ArrayList<>();
    private VipCardTicketAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card_ticket;
    }

    @Override
    protected void initData() {
        beginRefreshing();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rcvTicket.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcvTicket.addItemDecoration(new TwoRowItemDecoration(SizeUtils.dp2px(3), SizeUtils.dp2px(6), true, false));
        // Built before any request, so the grid starts empty until the first refresh returns.
        adapter = new VipCardTicketAdapter(mContext, mList);
        rcvTicket.setAdapter(adapter);
        rcvTicket.setFocusable(false);
        rcvTicket.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The notice is shown on every tap, before any order is started; the chosen
                // position is kept by the lambda until the dialog answers.
                DialogHelper.showAlertDialog(mContext, "【温馨提示】",
                        "1.举办生日会需提前7天打电话至门店预约，购买套餐时请留意确认订单页面显示门店名称是否是您要举办生日会的店铺\n\n2.莫莉乐园（7岁/1.4米以下）儿童需1名满18岁大人陪同，方可入园\n\n3.亲子园（11岁以下）儿童需1名满18岁大人陪同，方可入园\n\n4.购买套餐后不能退换，币（票）将直接冲到您的会员卡",
                        3,
                        "取消",
                        "确定",
                        (dialog, result) -> {
                            // Only result 1 proceeds to the order screen; any other result does
                            // nothing here.
                            if (result == 1) {
                                // Here adapter is the click listener's parameter, which shadows
                                // the field of the same name.
                                VipCardTickerEntity vipCardTickerEntity = (VipCardTickerEntity) adapter.getItem(position);
                                RouterHelper.getConfirmOrderActivityHelper()
                                        .withGoodsType(1)
                                        .withGoodsId(vipCardTickerEntity.getId())
                                        .start(mContext);
                            }
                        });
            }
        });
    }

    @Override
    protected boolean hasLoadMore() {
        // Load-more is disabled; one request returns the whole list.
        return false;
    }

    private void loadData() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .vipTickets(cardMemberNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseListResult<VipCardTickerEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<VipCardTickerEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<VipCardTickerEntity> result) {
                        // Only refresh responses change the grid; any other response is dropped.
                        if (isRefresh()) {
                            mList = result.getData();
                            adapter.setNewData(mList);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(View refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }

    /**
     * Overrides the base error hook to show the server message as the adapter's empty-state text.
     * The null check covers an error reported before initView has built the adapter.
     */
    @Override
    public void onError(int code, String errmsg) {
        if (adapter != null) {
            adapter.setEmptyMessage(this, errmsg);
        }
    }
}
