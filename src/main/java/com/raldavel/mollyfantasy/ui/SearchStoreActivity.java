/*
 * Shows a vertical list of stores decoded from a JSON string handed over by the router, and opens
 * a store's detail screen when a row is tapped. initView builds the RecyclerView and an adapter
 * over the initially empty mList, so initData only has to decode the string and swap the new list
 * into that adapter. The tap handler reads items back from the adapter, so it always sees whatever
 * list was set last.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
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
import com.raldavel.mollyfantasy.adapter.StoreAdapter;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.StoreItemEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stores passed in from the search screen as JSON under "datas"; nothing is loaded from
 * the network, so opened without "datas" the list stays empty.
 */
@RouterActivity("search_store")
public class SearchStoreActivity extends BaseToolBarActivity {

    /**
     * Injected by the router under the key "datas" and expected to hold a JSON array of store
     * items.
     */
    @RouterField("datas")
    private String datas;
    /**
     * Starts empty so the adapter can be built in initView, and is replaced rather than filled
     * when data arrives.
     */
    private List<StoreItemEntity> mList = new ArrayList<>();
    private StoreAdapter adapter;

    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, SearchStoreActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_store_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("门店");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 10 dp of spacing is converted to pixels, and the four flags are handed to
        // SpacesItemDecoration unchanged.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new StoreAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter's current item at the tapped position; its store code becomes the
                // store_no of the detail screen.
                StoreItemEntity entity = (StoreItemEntity) baseQuickAdapter.getItem(position);
                RouterHelper.getStoreDetailActivityHelper()
                        .withStoreNo(entity.getStoreCode())
                        .start(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // A null or empty string leaves the empty list in place. This needs the adapter that
        // initView created; before initView it would still be null.
        if (EmptyUtils.isNotEmpty(datas)) {
            // The anonymous TypeToken subclass carries List<StoreItemEntity> as a runtime Type, so
            // the elements are decoded as StoreItemEntity objects and not as generic maps.
            mList = GsonUtils.fromJsonString(datas, new TypeToken<List<StoreItemEntity>>() {
            }.getType());
            // mList is reassigned first, so the field and the adapter both refer to the decoded
            // list.
            adapter.setNewData(mList);
        }
    }
}
