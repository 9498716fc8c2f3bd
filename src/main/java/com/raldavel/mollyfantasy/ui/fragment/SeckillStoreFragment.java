/*
 * Shows seckill goods for the current store in a pull-to-refresh grid, filtered by a category id
 * that callers change through refreshByCategoryId. Every request goes through onRefresh to
 * getGifts, which sends the store id, true, the current categoryId, the inherited page and num,
 * and 1, without a member token. A successful reply during a refresh replaces the grid's adapter
 * with a new StoreGiftAdapter built from the list and the server time. Replies in any other mode
 * leave the grid as it is. Tapping a cell opens the gift detail page for that entity in store
 * mode.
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

/**
 * @Description 燃爆秒杀 秒杀商品
 */

public class SeckillStoreFragment extends BasePullRefreshGridFragment implements AdapterView.OnItemClickListener {

    /**
     * Starts at 0, so the first refresh from onActivityCreated asks for category 0 until
     * refreshByCategoryId sets another value.
     */
    private int categoryId = 0;


    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gift_store, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before the first refresh so cells are clickable once the first reply fills the grid.
        getGridView().setOnItemClickListener(this);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGifts();
    }

    /**
     * Requests with the new category through onRefresh, so the base class resets paging and the
     * reply replaces the grid.
     */
    public void refreshByCategoryId(int categoryId) {
        // Stored before onRefresh runs, because getGifts reads this field when it builds the task.
        this.categoryId = categoryId;
        onRefresh();
    }

    private void getGifts() {
        new StoreGiftsAsyncTask(mParentActivity, new AsyncTaskResultListener<StoreGiftResult>() {
            @Override
            public void onAsyncTaskSuccess(StoreGiftResult result) {
                stopRefreshOrLoadMore();

                if (result.isSuccess()) {

                    if (isRefresh()) {
                        // No field keeps this adapter; onItemClick reads items back through the
                        // grid instead.
                        getGridView().setAdapter(new StoreGiftAdapter(mParentActivity, result.list, result.serverTime));
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getCurrentStoreInfoModel().storeId, true, categoryId, page, num, 1).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreGiftItemEntity model = (StoreGiftItemEntity) parent.getItemAtPosition(position);
        // The whole entity is passed, not just an id, with TYPE_STORE selecting the store mode of
        // the detail page.
        startActivity(GiftDetailActivity.getIntent(mParentActivity, model, GiftDetailActivity.TYPE_STORE));
    }

}
