/*
 * Pull-to-refresh list screen that shows MachineRecommendAdapter entries. The adapter is set once
 * in onCreate. Refresh and load-more are not overridden here, so those events use the base class
 * behaviour.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MachineRecommendAdapter;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectView;

public class MachineRecommendActivity extends BasePullRefreshListActivity {

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MachineRecommendActivity.class);
        return intent;
    }

    /**
     * This field is bound from the layout set in onPreInject, so it is available by the time
     * onCreate runs.
     */
    @InjectView(id = R.id.list_view)
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView.setAdapter(new MachineRecommendAdapter(mActivity));
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_machine_recommend);
    }
}
