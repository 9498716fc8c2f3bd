/*
 * Lists the activity entries handed over by SearchActivity and opens an entry's detail screen when
 * it is tapped. initView sets up the RecyclerView, its spacing and scroll listener, and an adapter
 * over mList. initData then parses the router's "datas" JSON into a new list and passes it to the
 * adapter. A tap reads the entry at that position and routes to the detail activity with its id.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.ActivityInformationAdapter;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.ActivityEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

@RouterActivity(value = "search_activity")
public class SearchActivityActivity extends BaseToolBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * A JSON array of ActivityEntity objects, serialized by SearchActivity from its activity
     * results.
     */
    @RouterField("datas")
    private String datas;
    private List<ActivityEntity> mList = new ArrayList<>();
    private ActivityInformationAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_activity;
    }

    @Override
    protected void initData() {
        // An empty or missing payload leaves the list empty, and parse errors are only printed.
        if (EmptyUtils.isNotEmpty(datas)) {
            try {
                mList = GsonUtils.fromJsonString(datas, new TypeToken<List<ActivityEntity>>() {
                }.getType());
                // Relies on initView having already created the adapter. mList is replaced with
                // the parsed list, and the adapter is given that new list.
                adapter.setNewData(mList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10 dp spacing, converted to pixels by SizeUtils, between items.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), true, true, true, false));
        recyclerView.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new ActivityInformationAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The entry's id is the only value passed to the detail screen.
                ActivityEntity activityEntity = (ActivityEntity) baseQuickAdapter.getItem(position);

                RouterHelper.getActivityDetailActivityHelper()
                        .withActivityId(activityEntity.getId())
                        .start(mContext);
            }
        });
    }
}
