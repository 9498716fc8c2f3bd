/*
 * Shows the user's points balance and a paged list of point records, with a help menu item that
 * opens the points explanation guide. initView builds the list and adapter; initData then hands
 * the adapter the shared list and starts a refresh. A refresh reloads both the balance and the
 * first page, while load-more fetches only the next page of records. Paging values come from
 * getPage and getPageSize of the refresh base class, and isRefresh decides whether a response
 * replaces the list or extends it.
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
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.IntegralRecordAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.model.IntegralRecordEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的萌豆
 */
@RouterActivity("my_integral")
public class MyIntegralActivity extends BaseToolbarRefreshActivity {

    /**
     * Menu id registered in initView and matched in menuItemClick.
     */
    private static final int MENU_HELP = 1;
    @BindView(R.id.tv_bean)
    TextView tvBean;
    @BindView(R.id.recycler_view)
    RecyclerView rcvBean;
    private IntegralRecordAdapter adapter;
    /**
     * Starts empty and is shared with the adapter; after a refresh it is replaced by the list the
     * server returned.
     */
    private List<IntegralRecordEntity>mList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData() {
        // Relies on initView having already created adapter; if initData ran first, this line
        // would throw a NullPointerException.
        adapter.setNewData(mList);
        adapter.notifyDataSetChanged();
        beginRefreshing();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addMenuItem(MENU_HELP, R.drawable.ic_help);

        rcvBean.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new IntegralRecordAdapter(mList);
        rcvBean.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        rcvBean.setAdapter(adapter);
    }

    @Override
    public void onRefresh(View refreshLayout) {
        // A pull-to-refresh reloads the balance too, so it matches the first page of records.
        loadIntegralCount();
        loadRecord();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        // Load-more fetches only the next page; the balance is left as it is.
        loadRecord();
    }

    /**
     * The balance is not cleared on failure, so the last shown value stays.
     */
    private void loadIntegralCount() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .integralCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<Integer>>())
                .compose(this.<BaseObjectResult<Integer>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<Integer>>() {
                    @Override
                    public void onNext(BaseObjectResult<Integer> result) {
                        tvBean.setText(String.valueOf(result.getData()));
                    }
                });
    }

    private void loadRecord() {
        // getPage and getPageSize from the base class supply the paging arguments for each
        // request.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .integralLog(getPage(),getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<IntegralRecordEntity>>())
                .compose(this.<BaseListResult<IntegralRecordEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<IntegralRecordEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<IntegralRecordEntity> result) {
                        // A refresh replaces mList with the server's list object, so mList and the
                        // adapter data stay the same list; a later page is appended once, through
                        // adapter.addData.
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
    public void menuItemClick(int menuId) {
        switch (menuId) {
            // Opens the user guide with type "score_explain"; other menu ids do nothing.
            case MENU_HELP:
                RouterHelper.getUserGuideActivityHelper()
                        .withType("score_explain")
                        .start(mContext);
                break;
        }
    }
}
