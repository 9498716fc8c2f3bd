/*
 * Shows stores in a paged list with pull-to-refresh. Each page request carries the device position
 * stored in locationEntity. A refresh first requests location permissions and one location fix,
 * and loads data whether that succeeds, fails or is denied. Load-more reuses the stored position.
 * Pages replace or extend the list through the adapter, with page, page size and refresh mode
 * taken from BaseRefershFragment. Tapping a row opens the store detail screen.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseRefershFragment;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.hepler.LocationHelper;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.StoreItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends BaseRefershFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StoreAdapter adapter;
    private List<StoreItemEntity> mList = new ArrayList<>();
    /**
     * Null until the first successful fix; while null, requests send 0 for both coordinates. A
     * later failed fix does not clear it, so the previous position is reused.
     */
    private LocationEntity locationEntity;

    @Override
    protected int getLayout() {
        return R.layout.fragment_store_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));

        // The adapter is built on mList itself, so it shows this list until a refresh swaps in a
        // new one.
        adapter = new StoreAdapter(mContext, mList);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        //支持图片延时加载
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        // Opens the detail screen for the tapped row, passing its store code as a string.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                StoreItemEntity entity = (StoreItemEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getStoreDetailActivityHelper()
                        .withStoreNo(String.valueOf(entity.getStoreCode()))
                        .start(mContext);
            }
        });

    }


    @Override
    protected void initData() {
        // The first content is loaded by starting a refresh, not by calling loadData directly.
        beginRefreshing();
    }


    /**
     * Example: with no fix yet, the call is storeList(page, size, 0, 0). After a fix at latitude
     * 31.2 and longitude 121.4, those two values are sent. The response is dropped if the fragment
     * is destroyed first.
     */
    private void loadData() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .storeList(getPage(), getPageSize(),
                        locationEntity == null ? 0 : locationEntity.getLatitude(),
                        locationEntity != null ? locationEntity.getLongitude() : 0
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<StoreItemEntity>>())
                .compose(StoreListFragment.this.<BaseListResult<StoreItemEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<StoreItemEntity>>(StoreListFragment.this) {
                    @Override
                    public void onNext(BaseListResult<StoreItemEntity> memberInfoBaseResult) {
                        // A refresh replaces the list, and any other load appends one page through
                        // the adapter, whose data is the list itself.
                        if (isRefresh()) {
                            mList = memberInfoBaseResult.getData();
                            adapter.setNewData(mList);
                        } else {
                            adapter.addData(memberInfoBaseResult.getData());
                        }
                    }

                });
    }

    @Override
    public void onRefresh(View refreshLayout) {
        // RxPermissions emits a single granted value that is true only if both location
        // permissions are granted. The subscription ends on DESTROY.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        // Both listener outcomes call loadData. On success the new fix is stored
                        // first, so that request uses it. On failure the message is shown and the
                        // request uses the old position or zeros.
                        new LocationHelper(getActivity().getApplicationContext()).locationOnce(new LocationHelper.LocationListener() {
                            @Override
                            public void locationSuccess(LocationEntity entity) {
                                locationEntity = entity;

                                loadData();
                            }

                            @Override
                            public void locationFailed(String e) {
                                showMessageDialog(e);
                                loadData();
                            }
                        });
                    } else {
                        // When permission is denied, the data still loads (with the old position
                        // or zeros) before the dialog appears.
                        loadData();
                        showMessageDialog("请打开定位权限");
                    }
                });
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        // Load-more takes no new fix and uses the position from the last successful refresh.
        loadData();
    }
}
