/*
 * Shows the list of VIP card entries returned for one card member number, next to a coin value.
 * Both values come in as strings through the router. initView wires the RecyclerView to an adapter
 * built on mList and displays xCoin. initData then starts the first refresh. Every refresh or
 * load-more sends the same request for cardMemberNo, handles the response on the main thread, and
 * either replaces or extends the adapter's data.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.VipTimeLimitAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.model.VipCardEntranceXConinAmountEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("vip_time_limit")
public class VipTimeLimitActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView rcvBean;
    @BindView(R.id.tv_bean)//梦想豆
            TextView tvBean;
    @RouterField("card_member_no")
    String cardMemberNo;
    @RouterField("xCoin")
    String xCoin;
    /**
     * Starts empty and is swapped for the response list on each refresh; the adapter is handed
     * this same reference, so both stay in step.
     */
    private List<VipCardEntranceXConinAmountEntity> mList = new ArrayList<>();
    private VipTimeLimitAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_time_limit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rcvBean.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created over the still-empty list so the RecyclerView has an adapter
        // before any data arrives.
        adapter = new VipTimeLimitAdapter(mList);
        // The 10dp gap is converted to pixels, so the spacing looks the same on screens of
        // different densities.
        rcvBean.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10f), false, false, false, true));
        rcvBean.setAdapter(adapter);
        // xCoin is shown exactly as the router passed it; it is not refreshed by the request
        // below.
        tvBean.setText(xCoin);
    }

    @Override
    protected void initData() {
        // Shows the current, empty list before beginRefreshing starts the first load.
        adapter.setNewData(mList);
        adapter.notifyDataSetChanged();
        beginRefreshing();
    }

    @Override
    public void onRefresh(View v) {
        // Refresh and load-more send the identical unpaged request; onNext tells them apart with
        // isRefresh().
        lodaTimeLimit();
    }

    @Override
    public void onLoadMore(View v) {
        lodaTimeLimit();
    }

    /**
     * The whole list comes in one request with no page parameter, so paging is switched off.
     */
    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * The call runs on an IO thread and hands results to the main thread, where they reach the
     * views. Each result goes through HttpResultFunc before the subscriber sees it.
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
     * response cannot touch released views.
     */
    private void lodaTimeLimit() {
        RetrofitWrapper.getInstance().create(MemberApiInterface.class).entranceXConinAmount(cardMemberNo).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<VipCardEntranceXConinAmountEntity>>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<VipCardEntranceXConinAmountEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<VipCardEntranceXConinAmountEntity> obj) {
                        // A refresh replaces both the list and adapter data; a load-more appends
                        // through the adapter, whose data is mList itself.
                        if (isRefresh()) {
                            mList = obj.getData();
                            adapter.setNewData(mList);
                        } else {
                            adapter.addData(obj.getData());
                        }
                    }
                });


    }
}
