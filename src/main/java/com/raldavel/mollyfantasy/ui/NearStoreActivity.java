/*
 * Switches between a store list and a store map, both fragments declared in one layout, from a
 * toolbar icon, keeping exactly one of them shown. initView shows the list first, and each tap on
 * the icon flips isMap, swaps the fragments and changes the icon.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import com.rallaria.router.RouterActivity;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.StoreListFragment;
import com.raldavel.mollyfantasy.ui.fragment.StoreMapFragment;

/**
 * 附近乐园
 */

@RouterActivity("near_store")
public class NearStoreActivity extends BaseToolBarActivity {
    private StoreListFragment storeListFragment;
    private StoreMapFragment storeMapFragment;
    /**
     * True while the map is shown. It starts false to match the initial transaction in initView.
     */
    private boolean isMap = false;

    private static final int MENU_MAP = 1;
    private ImageView ivMapMenu;

    @Override
    protected int getLayout() {
        return R.layout.activity_near_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The returned view is kept so the icon can be switched between the map and list images.
        ivMapMenu = addMenuItem(MENU_MAP, R.drawable.ic_map);
        storeListFragment = (StoreListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_store_list);
        storeMapFragment = (StoreMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_store_map);
        // Both fragments come from the layout and are only shown or hidden, never replaced, so
        // each keeps its instance across toggles.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(storeListFragment)
                .hide(storeMapFragment)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void menuItemClick(int itemId) {
        if (itemId == MENU_MAP) {
            isMap = !isMap;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (isMap) {
                // The icon shows the view a tap will switch to: the list icon while the map is
                // visible, and the map icon otherwise.
                ivMapMenu.setImageResource(R.drawable.ic_title_list);
                ft.show(storeMapFragment)
                        .hide(storeListFragment)
                        .commit();
            } else {
                ivMapMenu.setImageResource(R.drawable.ic_map);
                ft.show(storeListFragment)
                        .hide(storeMapFragment)
                        .commit();
            }
        }
    }
}
