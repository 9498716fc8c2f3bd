/*
 * Lets the member pick a store. It shows the bound store or an empty panel, gets an AMap location
 * fix, searches stores near it and lists them with joined stores first and nearer ones before
 * farther ones. A good fix in onLocationChanged stores the coordinates and calls onRefresh, which
 * runs getStore. getStore keeps the sorted result in stores and shows its first 20, and onLoad
 * then appends further slices of that cache without a new request. getStoreDetail fills the
 * bound-store panel and unBindStore empties it; tapping the panel opens the main screen or the
 * store's detail page and finishes this activity.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.list.StoreAdapter;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.SearchStoreResult;
import com.raldavel.mollyfantasy.api.result.StoreDetailResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreItem;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.GetStoreDetailAsyncTask;
import com.raldavel.mollyfantasy.api.task.SearchStoreAsyncTask;
import com.raldavel.mollyfantasy.api.task.UnBindStoreAsyncTask;
import com.raldavel.mollyfantasy.model.NearStoreModel;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class ChooseStoreActivity extends BasePullRefreshListActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AMapLocationListener {

    public final static String EXTRA_SHOW_RETURN = "extra_show_return";
    /**
     * Defaults to true when the launching intent lacks the extra, so getIntent(ctx) shows the back
     * button and getIntent(ctx, false) hides it.
     */
    @InjectBundleExtra(key = EXTRA_SHOW_RETURN, optional = true)
    private boolean showReturn = true;

    @InjectDependency
    private ImageFetcher imageFetcher;

    @InjectView(id = R.id.iv_bind_store_logo)
    private ImageView mIvBindStoreLogo;
    @InjectView(id = R.id.tv_bind_store_brand)
    private TextView mTvBindStoreBrand;
    @InjectView(id = R.id.tv_bind_store_name)
    private TextView mTvBindStoreName;

    @InjectView(click = true, id = R.id.panel_bind_store)
    private View bindStoreView;

    @InjectView(click = true, id = R.id.btn_cancel_bind)
    private Button mBtnCancelBind;

    @InjectView(id = R.id.panel_bind_store_empty)
    private View bindStoreEmptyView;

    @InjectView(click = true, id = R.id.btn_area)
    private Button mBtnArea;

    @InjectView(click = true, id = R.id.btn_chain)
    private Button mBtnChain;

    /**
     * Set only when getStoreDetail succeeds; onClick on the bound-store panel checks it to choose
     * between opening the main screen and opening the detail page.
     */
    private StoreDetailResult detail;

    /**
     * Every store from the last successful search, sorted; the list shows a copy of its first 20,
     * and each onLoad appends the next slice from here.
     */
    private ArrayList<StoreItem> stores;

    /**
     * Last successful AMap fix; while it is null, getStore computes no distances.
     */
    private AMapLocation currentLocation;

    private StoreAdapter adapter;

    private LocationManagerProxy mLocationManagerProxy;

    /**
     * Search location in "longitude,latitude" form, built in onLocationChanged; null before the
     * first fix and passed unchanged to the search.
     */
    private String location;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, ChooseStoreActivity.class);
        return intent;
    }

    public static Intent getIntent(Context ctx, boolean showReturn) {
        Intent intent = new Intent(ctx, ChooseStoreActivity.class);
        intent.putExtra(EXTRA_SHOW_RETURN, showReturn);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 返回按钮
        setTitleBarBackShow(showReturn);

        // 搜索
        addTitleBarSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchStoreActivity.getIntent(mActivity));
            }
        });
        // 地图
        addTitleBarMapListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLocation != null) {
                    NearStoreModel nearStoreModel = new NearStoreModel(currentLocation.getLatitude(), currentLocation.getLongitude(), stores);
                    startActivity(new Intent(mActivity, NearStoreActivity.class));
                } else {
                    startActivity(new Intent(mActivity, NearStoreActivity.class));
                }
            }
        });

        // A shop id above zero means a store is bound: only the empty panel is hidden here, and
        // the bound panel is shown once getStoreDetail succeeds.
        if (appContext.getMemberInfo().getShopId() > 0) {
            getStoreDetail(appContext.getMemberInfo().getShopId());
            bindStoreEmptyView.setVisibility(View.GONE);
        } else {
            bindStoreView.setVisibility(View.GONE);
            bindStoreEmptyView.setVisibility(View.VISIBLE);
        }

        getListView().setOnItemClickListener(this);
        // The store search does not start here; it first runs from onLocationChanged once a fix
        // arrives.
        initLocation();

    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_choose_store);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener and destroys the proxy; initLocation is called only from onCreate,
        // so no further fixes arrive after a pause.
        stopLocation();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Before the first fix, location is still null and is passed to the search as is.
        getStore(location);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Pages come from the stores cache, not the network; the Runnable appends the slice after
        // a fixed one-second wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ArrayList<StoreItem> lists = new ArrayList<StoreItem>();

                // A page is added if any of its stores remain. With num 20 and 45 stores, page 2
                // adds items 20–39, and page 3 adds the last 5.
                if (stores != null && stores.size() > (page - 1) * num) {
                    List<StoreItem> subList = stores.subList((page - 1) * num, Math.min(stores.size(), page * num));
                    lists.addAll(subList);
                }

                // An empty slice still reaches the adapter, so the load-more indicator stops even
                // once every store is shown.
                adapter.addItems(lists);
                adapter.notifyDataSetChanged();
                stopRefreshOrLoadMore();

            }
        }, 1000);
    }

    /**
     * Failure is ignored: detail stays null and the bound-store panel keeps the visibility the
     * layout gave it.
     */
    private void getStoreDetail(int storeId) {
        new GetStoreDetailAsyncTask(mActivity, new AsyncTaskResultListener<StoreDetailResult>() {

            @Override
            public void onAsyncTaskSuccess(StoreDetailResult result) {
                if (result.isSuccess()) {
                    detail = result;
                    bindStoreView.setVisibility(View.VISIBLE);

                    imageFetcher.attachImage(result.logo, mIvBindStoreLogo);
                    mTvBindStoreBrand.setText(result.brandName);
                    mTvBindStoreName.setText(result.name);
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception exception) {

            }

        }, storeId).execute();
    }

    private void getStore(String location) {
        // The success branch dismisses this message; the other outcomes show an info or error
        // message instead.
        showLoadingMessage("搜索中...", true);
        new SearchStoreAsyncTask(mActivity, new AsyncTaskResultListener<SearchStoreResult>() {
            @Override
            public void onAsyncTaskSuccess(SearchStoreResult result) {
                stopRefreshOrLoadMore();
                if (result.isSuccess()) {
                    dismissMessage();
                    // Distances are only computed once currentLocation is set; before a fix the
                    // stores keep their default distance.
                    LatLng currentLatlnt = currentLocation == null ? null : new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    for (StoreItem item : result.list) {
                        if (currentLatlnt == null) {
                            break;
                        }
                        // A store whose lat or lng fails to parse is skipped and keeps whatever
                        // distance it already had.
                        try {
                            LatLng latlng = new LatLng(Double.valueOf(item.lat), Double.valueOf(item.lng));
                            item.distance = AMapUtils.calculateLineDistance(currentLatlnt, latlng);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    stores = result.list;
                    // Two sorts run in turn: first by distance ascending, then by isJoin
                    // descending. Collections.sort is stable, so the second keeps distance order
                    // within each isJoin value. For example, A(isJoin 0, 50 m), B(1, 300 m), C(1,
                    // 100 m) ends as C, B, A.
                    Collections.sort(stores, new Comparator<StoreItem>() {
                        public int compare(StoreItem lhs, StoreItem rhs) {
                            return new Double(lhs.distance).compareTo(new Double(rhs.distance));
                        }

                    });

                    Collections.sort(stores, new Comparator<StoreItem>() {
                        public int compare(StoreItem lhs, StoreItem rhs) {
                            return new Integer(rhs.isJoin).compareTo(new Integer(lhs.isJoin));
                        }
                    });

                    List<StoreItem> lists;

                    // The first screen shows at most 20 stores: 45 results give items 0–19, and 8
                    // results give all 8.
                    if (stores != null && stores.size() > 19) {
                        lists = stores.subList(0, 20);
                    } else {
                        lists = stores.subList(0, stores.size());
                    }

                    // The slice is copied into a new list, so the adapter does not hold a view
                    // backed by stores; onLoad later appends to this copy.
                    ArrayList<StoreItem> list = new ArrayList<StoreItem>();
                    list.addAll(lists);
                    // Every successful search builds a new adapter, which replaces any pages that
                    // onLoad had appended.
                    adapter = new StoreAdapter(mActivity, list);
                    getListView().setAdapter(adapter);
                } else {
                    showInfoMessage(result.getRetString());
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
                showErrorMessage("网络异常");
            }
        }, 0, "", location, 0, 1, 60).execute();
    }

    private void unBindStore() {
        showLoadingMessage("请求提交中...", true);
        // Only success is handled here; failure is handled by BaseAsyncTaskResultListener.
        new UnBindStoreAsyncTask(mActivity, new BaseAsyncTaskResultListener<BaseResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                if (result.isSuccess()) {
                    showSuccessMessage("解绑成功");
                    // Clearing the shop id and the bind-store model, then saving the cache, makes
                    // the next onCreate take the empty-panel branch.
                    appContext.getMemberInfo().setShopId(0);
                    appContext.setBindStoreModel(null);
                    appContext.saveCacheData();
                    bindStoreView.setVisibility(View.GONE);
                    bindStoreEmptyView.setVisibility(View.VISIBLE);
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, appContext.getMemberInfo().getToken(), appContext.getMemberInfo().getShopId()).execute();
    }

    private void initLocation() {
        showLoadingMessage("定位中...", true);
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // This activity is the listener; results arrive in onLocationChanged(AMapLocation).
        mLocationManagerProxy.requestLocationData(
                "lbs", -1, 100, this);
    }

    private void stopLocation() {
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destory();
        }
        // With the proxy nulled, a second stopLocation call skips the teardown.
        mLocationManagerProxy = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Because of the &&, getAMapException is never called on a null location; an error code of
        // 0 counts as a usable fix.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            currentLocation = aMapLocation;
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            // Longitude goes first: latitude 31.2 and longitude 121.5 give "121.5,31.2".
            location = String.format("%s,%s", geoLng, geoLat);
            // Each good fix reruns the search, and its reply rebuilds the list from scratch.
            onRefresh();
        } else {
            showErrorMessage("无法确定您的当前位置");
        }
    }

    /**
     * These four callbacks are required by the listener interface; only the AMapLocation overload
     * is acted on.
     */
    @Override
    public void onLocationChanged(Location location) {
        //Do Nothing
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        //Do Nothing
    }

    @Override
    public void onProviderEnabled(String s) {
        //Do Nothing
    }

    @Override
    public void onProviderDisabled(String s) {
        //Do Nothing
    }


    @Override
    public void onClick(View v) {
        if (v == mBtnArea) {
            startActivity(AreaStoreActivity.getIntent(mActivity));
        } else if (v == mBtnChain) {
            startActivity(ChainBrandActivity.getIntent(mActivity));
        } else if (v == mBtnCancelBind) {
            // Unbinding needs confirmation: only the positive button calls unBindStore, after
            // dismissing the dialog.
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(mActivity);
            customBuilder.setTitle("提示")
                    .setMessage("确定解绑?")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                    unBindStore();
                                }
                            });
            Dialog dialog = customBuilder.creates();
            dialog.show();
        } else if (v == bindStoreView) {
            // With the detail loaded, the bound store becomes the current store and the main
            // screen opens; otherwise its detail page opens by shop id. Either way this activity
            // finishes.
            if (detail != null) {
                StoreInfoModel storeInfoModel = new StoreInfoModel(detail.storeId, detail.brandId,
                        detail.brandName, detail.name, detail.logo, detail.lng, detail.lat);
                appContext.setCurrentStoreInfoModel(storeInfoModel);
                startActivity(MainActivity.getIntent(mActivity));
            } else {
                startActivity(StoreDetailActivity.getIntent(mActivity, appContext.getMemberInfo().getShopId()));
            }
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail page of the tapped store by its storeId.
        StoreItem storeItem = (StoreItem) parent.getItemAtPosition(position);
        startActivity(StoreDetailActivity.getIntent(mActivity, storeItem.storeId));
    }

}
