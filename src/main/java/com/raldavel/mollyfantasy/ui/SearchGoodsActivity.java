/*
 * Shows goods in a vertical list and opens the goods detail screen for a tapped item. initView
 * builds the RecyclerView with spacing, a GlideRecyclerScrollListener and an adapter over an
 * initially empty list. initData needs that adapter: it replaces the list with the parsed JSON and
 * passes it in with setNewData.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GoodsAdapter;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.PackageEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the goods passed in from the search screen as JSON under "datas"; nothing is loaded from
 * the network.
 */
@RouterActivity("search_goods")
public class SearchGoodsActivity extends BaseToolBarActivity {

    /**
     * JSON array of PackageEntity; when it is null or empty, initData skips parsing and the list
     * stays empty.
     */
    @RouterField("datas")
    private String datas;
    private List<PackageEntity> mList = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("电子币");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 10dp is converted to pixels for the current screen density, so the spacing looks the
        // same on every device.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new GoodsAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is taken from the adapter rather than from mList, since initData swaps
                // mList for a new list after the adapter was created.
                PackageEntity packageEntity = (PackageEntity) baseQuickAdapter.getItem(position);
                RouterHelper.getGoodsDetailActivityHelper()
                        .withGoodsId(packageEntity.getId())
                        .start(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(datas)) {
            // mList is reassigned to the parsed list and handed to the adapter with setNewData, so
            // the adapter and the field point at the same list again.
            mList = GsonUtils.fromJsonString(datas, new TypeToken<List<PackageEntity>>() {
            }.getType());
            adapter.setNewData(mList);
        }
    }
}
