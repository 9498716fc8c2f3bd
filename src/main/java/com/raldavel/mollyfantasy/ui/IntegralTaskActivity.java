/*
 * Lists tasks that earn points and opens a task's route URL when it is tapped. initData loads the
 * tasks from the public API into the adapter. A tap on a task not marked complete first requests
 * the member's card, and only a returned card lets the router open the task's URL. A missing card,
 * reported with GoodsDetailActivity's CARD_NOT_EXIT code, shows a toast instead, and other errors
 * fall to the subscriber's default handling.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.IntegralTaskAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.model.IntegralTaskEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("integral_task")
public class IntegralTaskActivity extends BaseToolBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts empty so the adapter can be built in initView before any data arrives.
     */
    private List<IntegralTaskEntity> mList = new ArrayList<>();
    private IntegralTaskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new IntegralTaskAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                IntegralTaskEntity entity = (IntegralTaskEntity) baseQuickAdapter.getItem(position);
                // A complete value of 1 marks a finished task and ignores the tap; any other
                // value, 0 included, goes on to the card check.
                if (entity.getComplete() != 1) {
                    CheckVipCard(entity.getUrl());
                }
            }
        });
    }

    /**
     * The card is requested on every tap and not cached; only its existence matters, as the
     * returned card is not read.
     */
    private void CheckVipCard(final String url) {
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .myVipCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<VipCardEntity>>())
                .compose(this.<BaseObjectResult<VipCardEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<VipCardEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<VipCardEntity> result) {
                        Router.startActivity(mContext, url);
                    }

                    @Override
                    public void exception(int code, String message) {
                        if (code == GoodsDetailActivity.CARD_NOT_EXIT) {
                            // Dismisses the HUD itself because super.exception is skipped for this
                            // code.
                            dismissHud();
                            ToastUtils.showShort("绑定会员卡才能参加任务哦");
                        } else {
                            super.exception(code, message);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        loadDatas();
    }

    private void loadDatas() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .integralTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<IntegralTaskEntity>>())
                .compose(this.<BaseListResult<IntegralTaskEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseListResult<IntegralTaskEntity>>(mContext) {
                    @Override
                    public void onNext(BaseListResult<IntegralTaskEntity> result) {
                        // Keeps the field pointing at the same list the adapter now shows.
                        mList = result.getData();
                        adapter.setNewData(mList);
                    }
                });
    }
}
