/*
 * Lets the user pick one store that holds stock of the goods being bought, then moves the order on
 * to confirmation. launch passes a MallOrderEntity as an extra, and onCreate reads it back before
 * loading. loadData asks for stock of that entity's goodsId, using the member token and the
 * current store id. A row tap marks one store as chosen. The next button writes that store and the
 * pickup receive mode into the order before opening ConfirmOrderActivity.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MallStoreAdapter;
import com.raldavel.mollyfantasy.api.result.StoreStockResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreStockEntity;
import com.raldavel.mollyfantasy.api.task.StoreStockAsyncTask;
import com.raldavel.mollyfantasy.model.MallOrderEntity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.LoadMoreListView;

import java.util.ArrayList;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MallStoreActivity extends BasePullRefreshListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String EXTRA_BUY_INFO = "extra_buy_info";
    @InjectView(id = R.id.list_view)
    private LoadMoreListView listView;
    @InjectView(id = R.id.btn_next, click = true)
    private Button btnNext;
    private MallStoreAdapter adapter;
    /**
     * Order being built; it is read from the launch extra and later handed on to
     * ConfirmOrderActivity with the store filled in.
     */
    private MallOrderEntity buyInfo;
    /**
     * Null until a row is tapped; the next button refuses to continue while it is null.
     */
    private StoreStockEntity selectedStore;

    public static void launch(Context ctx, MallOrderEntity buyInfo) {
        Intent intent = new Intent(ctx, MallStoreActivity.class);
        intent.putExtra(MallStoreActivity.EXTRA_BUY_INFO, buyInfo);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be set, as launch does, because loadData and onClick dereference buyInfo
        // without a check.
        buyInfo = (MallOrderEntity) getIntent().getSerializableExtra(EXTRA_BUY_INFO);
        // The adapter starts with an empty list so the list view has data before the stock request
        // returns.
        ArrayList<StoreStockEntity> list = new ArrayList<StoreStockEntity>();
        adapter = new MallStoreAdapter(mActivity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadData();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_mall_store);
    }

    private void loadData() {
        // Requests stock for the goods in buyInfo; on success it replaces or appends rows
        // depending on the base class's refresh state, and both outcomes stop the loading
        // indicator.
        new StoreStockAsyncTask(mActivity, new AsyncTaskResultListener<StoreStockResult>() {
            @Override
            public void onAsyncTaskSuccess(StoreStockResult result) {
                stopRefreshOrLoadMore();
                if (isRefresh()) {
                    adapter.setItems(result.list);
                } else {
                    adapter.addItems(result.list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, buyInfo.goodsId).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Marks a single row: every entity's isChooseed flag is cleared first, so picking a new
        // row drops the old mark.
        selectedStore = (StoreStockEntity) adapterView.getItemAtPosition(position);
        for (StoreStockEntity entity : adapter.getList()) {
            entity.isChooseed = false;
        }
        selectedStore.isChooseed = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == btnNext) {
            // Without a chosen store, an info message asks the user to choose one and no order is
            // passed on.
            if (selectedStore == null) {
                showInfoMessage("请选择门店");
                return;
            }
            // Both fields are written onto the shared order object just before
            // ConfirmOrderActivity is opened.
            buyInfo.storeStockEntity = selectedStore;
            buyInfo.receive = "pickup";
            ConfirmOrderActivity.launch(mActivity, buyInfo);
        }
    }
}
