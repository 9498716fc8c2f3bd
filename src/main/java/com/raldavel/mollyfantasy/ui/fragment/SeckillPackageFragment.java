/*
 * Lists seckill packages for the current store in a pull-to-refresh grid and opens a package's
 * detail page when a cell is tapped. The first refresh runs from onActivityCreated after the click
 * listener is attached. Each refresh calls getPackages, which passes the member token, the current
 * store id, true, the inherited page and num, and 1. On a reply flagged successful, a refresh
 * builds a fresh adapter from the list and the server time, while any other mode appends to the
 * existing adapter.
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
 * @Description 燃爆秒杀  秒杀套餐
 */
public class SeckillPackageFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {

    /**
     * Replaced on each successful refresh reply; the append branch relies on an earlier refresh
     * having set it.
     */
    private PackageAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gift_store, container, false);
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
                        // The reply's server time is handed to the adapter along with the list, so
                        // each refresh gives the adapter a fresh time reference.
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
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, true, page, num, 1).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the grid's own adapter, so the position maps straight to the tapped
        // entity; its goodsId and seckill flag choose what the detail page shows.
        PackageItemEntity model = (PackageItemEntity) parent.getItemAtPosition(position);
        startActivity(PackageDetailActivity.getIntent(mParentActivity, model.goodsId, model.isSeckill()));
    }

}
