/*
 * Lists the stores for the ticket in ticket_id, paged through the base class's pull-to-refresh and
 * load-more, and sends the device's latitude and longitude with each page request. Startup asks
 * for location permission and starts a refresh only when it is granted. Each refresh asks again,
 * takes one location fix and then loads the first page, while load-more reuses the last fix.
 * locationEntity and mList are shared between these callbacks: a refresh replaces the list and
 * load-more appends to it.
 */
package com.raldavel.mollyfantasy.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.hepler.LocationHelper;
import com.raldavel.mollyfantasy.model.StoreItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("ticket_store")
public class UsedStoreActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView rcvStores;

    private StoreAdapter adapter;

    private List<StoreItemEntity> mList = new ArrayList<>();

    /**
     * Holds the last location fix. It stays null until a fix succeeds, and until then 0 is sent
     * for both coordinates.
     */
    private LocationEntity locationEntity;

    @RouterField("ticket_id")
    private int ticketId;

    @Override
    protected int getLayout() {
        return R.layout.activity_used_store;
    }

    @Override
    protected void initData() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> {
                    // On denial only the dialog is shown, and no page is loaded at startup.
                    if (aBoolean) {
                        beginRefreshing();
                    } else {
                        showMessageDialog("请开启定位权限");
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rcvStores.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new StoreAdapter(mContext, mList);
        rcvStores.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        rcvStores.setAdapter(adapter);
    }

    private void loadDatas() {
        // Builds the page request from the inherited page number and size, the ticket id and the
        // last fix; with no fix yet it sends latitude 0 and longitude 0. The request runs on an io
        // thread and the result arrives on the main thread, where the adapter is updated. The
        // subscription ends when the activity is destroyed.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .ticketApplyStore(getPage(),
                        getPageSize(),
                        ticketId,
                        locationEntity == null ? 0 : locationEntity.getLatitude(),
                        locationEntity == null ? 0 : locationEntity.getLongitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<StoreItemEntity>>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<StoreItemEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<StoreItemEntity> result) {
                        // A refresh replaces the whole list. Load-more appends the page through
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

    @Override
    public void onRefresh(View refreshLayout) {
        // Each refresh rechecks both location permissions. loadDatas runs whether the fix
        // succeeds, fails or permission is denied. On failure or denial it uses the previous fix,
        // or 0,0 if there never was one.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Only one fix is requested, and loadDatas runs from its callback, so the
                        // page request waits for the location result.
                        new LocationHelper(getApplicationContext()).locationOnce(new LocationHelper.LocationListener() {
                            @Override
                            public void locationSuccess(LocationEntity location) {
                                // Stored so that later load-more pages send the same position as
                                // the refreshed first page.
                                locationEntity = location;
                                loadDatas();
                            }

                            @Override
                            public void locationFailed(String errmsg) {
                                showMessageDialog(errmsg);
                                loadDatas();
                            }
                        });
                    } else {
                        showMessageDialog("请打开定位权限");
                        loadDatas();
                    }
                });
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        // Loads the next page with the stored location, without a new fix or a permission check.
        loadDatas();
    }
}
