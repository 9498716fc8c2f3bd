/*
 * Pull-to-refresh list backed by KnowledgeAdapter. A refresh replaces the adapter with a new one,
 * and load-more asks the adapter for 10 more items. Both finish right away because no background
 * work is done.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.KnowledgeAdapter;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

public class KnowledgeActivity extends BasePullRefreshListActivity {

    private KnowledgeAdapter adapter;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, KnowledgeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new KnowledgeAdapter(mActivity);
        getListView().setAdapter(adapter);
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_knowledge);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A new adapter discards every item loaded so far, and the list returns to the adapter's
        // starting state.
        adapter = new KnowledgeAdapter(mActivity);
        getListView().setAdapter(adapter);
        stopRefresh();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Items are added synchronously, so the change is announced and the load indicator is
        // stopped within the same call.
        adapter.addItems(10);
        adapter.notifyDataSetChanged();
        stopLoad();
    }
}
