/*
 * Shows the current store's gifts in a pull-to-refresh grid and opens a gift's detail screen on
 * tap. Each request carries the current store id, the selected category and the page values. A
 * successful result replaces the grid's adapter only in refresh mode, and other results are
 * dropped. refreshByCategoryId lets a caller switch the category and reload.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.StoreGiftAdapter;
import com.raldavel.mollyfantasy.api.result.StoreGiftResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.StoreGiftsAsyncTask;
import com.raldavel.mollyfantasy.ui.GiftDetailActivity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshGridFragment;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class GiftStoreFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {

    /**
     * The category filter sent with every request; it stays 0 until refreshByCategoryId sets
     * another value.
     */
    private int categoryId = 0;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gift_store, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getGridView().setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGifts();
    }

    /**
     * Stores the id first because getGifts reads the field when it builds the task. It does not
     * call super.onRefresh.
     */
    public void refreshByCategoryId(int categoryId) {
        this.categoryId = categoryId;
        getGifts();
    }

    private void getGifts() {
        StoreGiftsAsyncTask storeGiftsAsyncTask =
                new StoreGiftsAsyncTask(mParentActivity, new AsyncTaskResultListener<StoreGiftResult>() {
                    @Override
                    public void onAsyncTaskSuccess(StoreGiftResult result) {
                        stopRefreshOrLoadMore();
                        // Only a refresh installs results, so nothing is appended page by page.
                        // The result's server time is handed to the adapter along with the list.
                        if (result.isSuccess()&&isRefresh()) {
                            StoreGiftAdapter adapter =
                                    new StoreGiftAdapter(mParentActivity, result.list, result.serverTime);
                            getGridView().setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onAsyncTaskFailure(Exception e) {
                        stopRefreshOrLoadMore();
                    }
                }, appContext.getCurrentStoreInfoModel().storeId,
                        false, categoryId, page, num, 1);
        storeGiftsAsyncTask.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole gift entity goes to the detail screen together with the store type constant.
        StoreGiftItemEntity item = (StoreGiftItemEntity) parent.getItemAtPosition(position);
        startActivity(GiftDetailActivity.getIntent(mParentActivity, item, GiftDetailActivity.TYPE_STORE));
    }
}
