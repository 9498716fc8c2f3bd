/*
 * Lists the member's packages at the current store in a pull-to-refresh list with paging. onCreate
 * shows the current store in the header and calls onRefresh for the first page. Both onRefresh and
 * onLoad call the base class first, whose refresh or load-more state the callback later reads.
 * They then call getMyPackage, which sends the inherited page and num values. The callback
 * replaces the adapter on a refresh and appends to it on a load-more.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyStorePackageAdapter;
import com.raldavel.mollyfantasy.api.result.MyPackageResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MyPackagesAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.CurrentStoreView;

import org.droidparts.annotation.inject.InjectView;

/**
 * 我的套餐页面
 * Requires参数: 无
 */
public class MyPackageActivity extends BasePullRefreshListActivity {
    @InjectView(id = R.id.current_store)
    private CurrentStoreView mCurrentStoreView;
    private MyStorePackageAdapter adapter;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyPackageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCurrentStoreView.setCurrentStore(appContext.getCurrentStoreInfoModel());
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_my_package);
    }

    @Override
    public void onRefresh() {
        // The super call comes first so any refresh state the base class keeps is in place before
        // the request is sent and before the callback asks isRefresh.
        super.onRefresh();
        getMyPackage();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getMyPackage();
    }

    /**
     * 分页加载我的套餐
     */
    private void getMyPackage() {
        new MyPackagesAsyncTask(mActivity, new BaseAsyncTaskResultListener<MyPackageResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(MyPackageResult result) {
                // The refresh or load-more indicator is stopped first, on both success and
                // failure.
                stopRefreshOrLoadMore();
                if (result.isSuccess()) {
                    // A refresh builds a new adapter from the returned page. A load-more appends
                    // to the existing one, which relies on an earlier refresh having set adapter.
                    if (isRefresh()) {
                        adapter = new MyStorePackageAdapter(mActivity, result.list);
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId,page,num,1).execute();
    }
}
