/*
 * Lists the current store's packages in a pull-to-refresh grid and opens a package's detail page
 * on tap. onActivityCreated attaches the click listener and starts the first refresh. getPackages
 * sends the member token, the store id, false, the inherited page and num, and 1, where the
 * seckill package grid passes true instead. On a reply flagged successful, a refresh builds a new
 * adapter from the list and the server time, and any other mode appends to the existing adapter.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.PackageAdapter;
import com.raldavel.mollyfantasy.api.result.PackageListResult;
import com.raldavel.mollyfantasy.api.result.entity.PackageItemEntity;
import com.raldavel.mollyfantasy.api.task.PackageListAsyncTask;
import com.raldavel.mollyfantasy.ui.PackageDetailActivity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshGridFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * @Description 门店商品  门店套餐
 */

public class StorePackageFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {

    /**
     * Replaced on each successful refresh reply; the append branch needs an earlier refresh to
     * have set it.
     */
    private PackageAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_package, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached before the first refresh so that taps work as soon as cells appear.
        getGridView().setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPackages();
    }

    private void getPackages() {
        new PackageListAsyncTask(mParentActivity, new AsyncTaskResultListener<PackageListResult>() {
            @Override
            public void onAsyncTaskSuccess(PackageListResult result) {
                // The indicator is stopped whether or not the server reports success.
                stopRefreshOrLoadMore();
                if (result.isSuccess()) {
                    if (isRefresh()) {
                        // The reply's server time goes to the adapter along with the list, so each
                        // refresh gives the adapter a new time reference.
                        adapter = new PackageAdapter(mParentActivity, result.list, result.serverTime);
                        getGridView().setAdapter(adapter);
                    } else {
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, false, page, num, 1).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PackageItemEntity model = (PackageItemEntity) parent.getItemAtPosition(position);
        // Even in this non-seckill grid, the entity's own seckill flag decides what the detail
        // page receives.
        startActivity(PackageDetailActivity.getIntent(mParentActivity, model.goodsId, model.isSeckill()));
    }

}
