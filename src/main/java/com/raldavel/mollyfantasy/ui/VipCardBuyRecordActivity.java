/*
 * Shows a paged list of purchase records for one member card. The base refresh activity starts a
 * refresh from initData. Both its refresh and load-more callbacks call loadData, which asks the
 * member API for the base class's current page and page size. The subscriber then either replaces
 * the adapter data or appends to it. A help menu item opens the user guide screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.VipCardBuyRecordAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.VipCardBuyRecordEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 购卡记录详情
 */
@RouterActivity("vip_card_buy_record")
public class VipCardBuyRecordActivity extends BaseToolbarRefreshActivity {
    /**
     * Menu id registered with addMenuItem and compared again in menuItemClick; the two uses must
     * stay equal or the help item stops responding.
     */
    private static final int MENU_HELP = 1;

    /**
     * Card member number read from the route extra "card_member_no"; it is the only per-card
     * parameter of every page request.
     */
    @RouterField("card_member_no")
    private String cardMemberNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter at construction; a refresh reassigns it to the response
     * list and passes that list to the adapter, so after the first refresh it is no longer the
     * original empty list.
     */
    private List<VipCardBuyRecordEntity> mList = new ArrayList<>();

    private VipCardBuyRecordAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card_buy_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addMenuItem(MENU_HELP, R.drawable.ic_help);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter wraps the still-empty list, so the screen renders empty until the first
        // onNext delivers data.
        adapter = new VipCardBuyRecordAdapter(mContext, mList);

        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Loading starts through the base class's refresh instead of a direct loadData call,
        // because the page number and isRefresh state that loadData and onNext rely on belong to
        // that base class.
        beginRefreshing();
    }

    private void loadData() {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // adapter may be touched. HttpResultFunc unwraps the response envelope, and binding to
        // DESTROY drops a response that arrives after the screen is gone.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .vipCardBuyRecord(getPage(), getPageSize(), cardMemberNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseListResult<VipCardBuyRecordEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<VipCardBuyRecordEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<VipCardBuyRecordEntity> result) {
                        // A refresh replaces the list; a load-more response, with isRefresh()
                        // false, is appended to it.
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
    public void onRefresh(View refreshLayout) {
        // Refresh and load-more share one request; the base class's page and refresh state decide
        // which page is fetched and how onNext merges it.
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }

    @Override
    public void menuItemClick(int menuId) {
        // Any other menu id is ignored.
        if (menuId == MENU_HELP) {
            RouterHelper.getUserGuideActivityHelper().withType("member_card_coin_explain").start(mContext);
        }
    }
}
