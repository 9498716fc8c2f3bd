/*
 * Shows a two-column grid of one store's machines, loaded page by page from
 * PublicApiInterface.storeMachines, and opens a machine's detail on tap. Pull-to-refresh and
 * load-more both call loadData with getPage() and getPageSize() from BaseToolbarRefreshActivity.
 * The subscriber's isRefresh() then decides whether the page replaces the list or is appended to
 * it. initData starts the first load through beginRefreshing.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreMachineAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.MachineItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged machines of the store given by the router field storeCode; a tap opens the machine.
 */
@RouterActivity("store_machine")
public class StoreMachineActivity extends BaseToolbarRefreshActivity {

    /**
     * Injected by the router and sent unchanged as the storeCode argument of every page request.
     */
    @RouterField("storeCode")
    private String storeCode;
    /**
     * Starts empty for the adapter built in initView; a refresh replaces it with the first page.
     */
    private List<MachineItemEntity> mList = new ArrayList<>();
    private StoreMachineAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_store_machine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("门店机器");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A span count of 2 lays the machines out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new StoreMachineAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is read back from the adapter at the tapped position, so items from
                // appended pages are included.
                MachineItemEntity entity = (MachineItemEntity) baseQuickAdapter.getItem(position);
                RouterHelper.getMachineDetailActivityHelper()
                        .withMachineId(entity.getId())
                        .start(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    private void loadData() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .storeMachines(getPage(), getPageSize(), storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<MachineItemEntity>>())
                .compose(this.<BaseListResult<MachineItemEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<MachineItemEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<MachineItemEntity> result) {
                        // A refresh swaps in the new page as the whole list, while load-more
                        // appends to the adapter's data. After setNewData the adapter holds mList
                        // itself, so later addData calls grow mList too.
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
        // Refresh and load-more share loadData; only isRefresh() in the subscriber tells the two
        // apart.
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }
}
