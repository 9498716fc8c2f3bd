/*
 * Shows nearby stores as markers on an AMap 2D map and reloads them each time the camera stops
 * moving. Locating the user, at start or from the location button, asks for permissions and takes
 * one fix, then animates the camera there. When that animation ends, a store query runs around the
 * new centre. Each query takes the first page of 20 stores, clears the map and adds one marker per
 * store, with the store code as its snippet. Tapping a marker opens the store detail screen for
 * that code. The MapView lifecycle calls are forwarded by hand.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseFragment;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.hepler.LocationHelper;
import com.raldavel.mollyfantasy.model.StoreItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoreMapFragment extends BaseFragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    private LocationEntity myLocation;

    @BindView(R.id.map)
    MapView mapView;
    /**
     * Obtained in initView; the camera, loading and click code all rely on it being set there.
     */
    private AMap aMap;

    @Override
    protected int getLayout() {
        return R.layout.fragment_store_map;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Hands the saved state to the MapView; onSaveInstanceState below writes that state.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setMyLocationButtonEnabled(false); //不显示定位按钮
        mUiSettings.setZoomControlsEnabled(false);

        // Only the end of a move triggers a query, so one pan or zoom costs one request, not one
        // per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                loadData(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        // This fragment is both the marker click listener and the info window adapter.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }


    @Override
    protected void initData() {
        loadMyLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The null check guards against the bound view already being gone; the map is destroyed
        // before super.onDestroyView runs.
        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroyView();
    }

    /**
     * When permission is denied or the fix fails, only a dialog appears; the camera stays put and
     * no store query starts.
     */
    private void loadMyLocation() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        new LocationHelper(getActivity().getApplicationContext()).locationOnce(new LocationHelper.LocationListener() {
                            @Override
                            public void locationSuccess(LocationEntity entity) {
                                myLocation = entity;
                                // Moving the camera here leads to the store query once the
                                // animation finishes.
                                moveToLocation(entity.getLatitude(), entity.getLongitude());
                            }

                            @Override
                            public void locationFailed(String e) {
                                showMessageDialog(e);
                            }
                        });
                    } else {
                        showMessageDialog("请打开定位权限");
                    }
                });
    }

    /**
     * Each call replaces all markers. For example, a pan ending at 31.2, 121.4 sends storeList(1,
     * 20, 31.2, 121.4), and the new stores' markers replace the old ones.
     */
    private void loadData(double lat, double lng) {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .storeList(1, 20, lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<StoreItemEntity>>())
                .compose(StoreMapFragment.this.<BaseListResult<StoreItemEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<StoreItemEntity>>() {
                    @Override
                    public void onNext(BaseListResult<StoreItemEntity> result) {
                        // clear() removes every marker from the last query before the new ones are
                        // added.
                        aMap.clear();
                        for (StoreItemEntity entity : result.getData()) {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(entity.getLatitude(), entity.getLongitude()));
                            // The snippet carries the store code that onMarkerClick reads back.
                            markerOption.title(entity.getName()).snippet(entity.getStoreCode());

                            // getResources fails on a detached fragment, so the custom icon is
                            // decoded only while attached; otherwise the marker keeps the map's
                            // default icon.
                            if (isAdded()){
                                markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_store_marker)));
                            }
                            aMap.addMarker(markerOption);
                        }
                    }

                });
    }

    private void moveToLocation(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);

        //保持当前缩放、倾斜和旋转，移动到目标位置
        CameraPosition prePos = aMap.getCameraPosition();
        // The animation's end fires onCameraChangeFinish, which then loads stores around latLng.
        CameraPosition curPos = new CameraPosition(latLng, prePos.zoom, prePos.tilt, prePos.bearing);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(curPos);
        aMap.animateCamera(update);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods supplies no custom window view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The snippet holds the store code set in loadData.
        RouterHelper.getStoreDetailActivityHelper().withStoreNo(marker.getSnippet()).start(mContext);
        // Returning true marks the click as handled, so the map skips its default marker click
        // behaviour.
        return true;
    }

    @OnClick(R.id.btn_location)
    public void onViewClicked() {
        // Runs the full permission and location flow again, then moves the camera.
        loadMyLocation();
    }
}
