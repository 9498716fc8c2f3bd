/*
 * Shows the member's point total and a paged log of point entries in a pull-to-refresh list, with
 * a button that opens the store. onCreate calls onRefresh, and both onRefresh and onLoad call
 * getIntegralLog, which sends the token with the page and num values held by the base class. The
 * base class's refresh or load-more state decides whether a response replaces the adapter and the
 * total or appends to the existing adapter.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.IntegralLogAdapter;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.task.PlatformIntegralAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PlatformIntegralActivity extends BasePullRefreshListActivity implements View.OnClickListener {

    private IntegralLogAdapter adapter;
    @InjectView(id = R.id.tv_total_integral)
    private TextView mTvTotalIntegral;
    @InjectView(id = R.id.btn_platform_store,click = true)
    private Button mBtnPlatformStore;

    public static Intent getIntent(Context ctx){

        Intent intent = new Intent(ctx,PlatformIntegralActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is loaded through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_platform_integral);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getIntegralLog();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getIntegralLog();
    }

    private  void getIntegralLog(){

        new PlatformIntegralAsyncTask(mActivity, new AsyncTaskResultListener<GetIntegralLogResult>() {
            @Override
            public void onAsyncTaskSuccess(GetIntegralLogResult result) {

                // The indicator is stopped before the success check, so an unsuccessful response
                // also ends the spinner, just as a network failure does.
                stopRefreshOrLoadMore();
                if (result.isSuccess()){
                    // A refresh builds a new adapter and drops earlier pages; load-more appends to
                    // the adapter from an earlier successful refresh and leaves the total
                    // unchanged.
                    if (isRefresh()){
                        mTvTotalIntegral.setText(String.valueOf(result.integral));
                        adapter = new IntegralLogAdapter(mActivity,result.list);
                        getListView().setAdapter(adapter);
                    }else if(isLoadMore()){
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }

    @Override
    public void onClick(View v) {

        // Compared by reference with the injected button, which is registered to this listener
        // through click = true.
        if (v == mBtnPlatformStore){
            startActivity(PlatformStoreActivity.getIntent(mActivity));
        }
    }
}
