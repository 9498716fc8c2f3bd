/*
 * Shows one store as a marker on an AMap 2D map, using the name, address and coordinates injected
 * by the router. The MapView is created in initView, and its lifecycle calls are forwarded from
 * onResume, onPause, onSaveInstanceState and onDestroy. The marker and camera are set in initData,
 * once the map exists.
 */
package com.raldavel.mollyfantasy.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;

/**
 * One store on the map: a marker at lat/lng titled with its name and address, camera centred on it.
 */
@RouterActivity("store_map")
public class StoreMapActivity extends BaseToolBarActivity {

    @RouterField("name")
    private String name;
    @RouterField("address")
    private String address;
    /**
     * Double fields stay 0 when the router supplies nothing, which puts the marker at 0,0.
     */
    @RouterField("lat")
    private double lat;
    @RouterField("lng")
    private double lng;

    private MapView mapView;

    @Override
    protected int getLayout() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(name);
        mapView = (MapView) findViewById(R.id.map);
        // Must receive the activity's saved state before getMap is used in initData.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        AMap aMap = mapView.getMap();
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .title(name)
                .snippet(address)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_store_marker)));
        // showInfoWindow opens the bubble with the title and snippet straight away, instead of
        // waiting for a tap.
        aMap.addMarker(markerOption).showInfoWindow();
        // Centres on the store at zoom level 16, without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, the reverse of the order used in onResume
        // and onPause.
        mapView.onDestroy();
        super.onDestroy();
    }
}
