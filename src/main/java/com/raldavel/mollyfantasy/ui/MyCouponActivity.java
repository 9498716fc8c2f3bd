/*
 * Lists the member's coupons for the current store and shows that store in a header view.
 * onRefresh and onLoad share getMyCoupon, which sends the token, the current store's id and the
 * base class's page and num. Its callback then rebuilds or extends the adapter, depending on which
 * load is in progress.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyCouponAdapter;
import com.raldavel.mollyfantasy.api.result.MyCouponResult;
import com.raldavel.mollyfantasy.api.task.MyCouponsAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.CurrentStoreView;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyCouponActivity extends BasePullRefreshListActivity {

    private MyCouponAdapter adapter;

    @InjectView(id = R.id.current_store)
    private CurrentStoreView mCurrentStoreView;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyCouponActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A current store is needed here and also in getMyCoupon, which reads its storeId on every
        // request.
        mCurrentStoreView.setCurrentStore(appContext.getCurrentStoreInfoModel());

        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_my_coupon);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        getMyCoupon();
    }

    @Override
    public void onLoad() {
        super.onLoad();

        getMyCoupon();
    }

    public void getMyCoupon() {
        new MyCouponsAsyncTask(mActivity, new AsyncTaskResultListener<MyCouponResult>() {
            @Override
            public void onAsyncTaskSuccess(MyCouponResult myCouponResult) {
                stopRefreshOrLoadMore();

                if (myCouponResult.isSuccess()) {
                    // A refresh builds a new adapter, and a load-more appends to the one from the
                    // last refresh. If neither state holds, the result is dropped. Unsuccessful
                    // results and failures only stop the loading indicator.
                    if (isRefresh()) {
                        adapter = new MyCouponAdapter(mActivity, myCouponResult.list);
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        adapter.addItems(myCouponResult.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, page, num).execute();
    }
}
