/*
 * Shows the current store's goods list with pull-to-refresh and load-more paging, filtered by an
 * optional category and ordered by the chosen sort keys. onCreate fills the title bar from the
 * current store, wires the three sort radio buttons and the list, then calls onRefresh for the
 * first page. Every reload, whether from refresh, load-more, a sort click or a category picked in
 * ProductCategoryActivity, goes through loadData. loadData sends the selectedCategory, sort and
 * order fields with the base class's page and num. Its result either replaces or extends the
 * adapter's items.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MallAdapter;
import com.raldavel.mollyfantasy.api.result.MallGoodsResult;
import com.raldavel.mollyfantasy.api.result.entity.MallGoodsItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftCategoryEntity;
import com.raldavel.mollyfantasy.api.task.MallGoodsAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListMainActivity;
import com.raldavel.mollyfantasy.widget.LoadMoreListView;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

/**
 * Acts as both the list's item-click listener and the shared click listener for the three sort
 * radio buttons.
 */
public class MallActivity extends BasePullRefreshListMainActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectDependency
    private ImageFetcher imageFetcher;
    @InjectView(id = R.id.iv_title_logo)
    private ImageView mIvTitleLogo;
    @InjectView(id = R.id.tv_title_brand_name)
    private TextView mTvBrandName;
    @InjectView(id = R.id.tv_title_store_name)
    private TextView mTvTitleStoreName;
    @InjectView(id = R.id.list_view)
    private LoadMoreListView listView;
    @InjectView(id = R.id.cb_sort)
    private CheckBox cbSort;
    @InjectView(id = R.id.rb_default)
    private RadioButton rbDefault;
    @InjectView(id = R.id.rb_price)
    private RadioButton rbPrice;
    @InjectView(id = R.id.rb_sales)
    private RadioButton rbSales;
    private MallAdapter adapter;
    /**
     * Null until a category comes back from ProductCategoryActivity; while null, loadData sends
     * category id 0.
     */
    private StoreGiftCategoryEntity selectedCategory;
    /**
     * Sort key sent with each request: "d" for the default button, "p" for price, "s" for sales.
     */
    private String sort = "d";
    /**
     * Direction sent with each request; only a price click changes it, toggling between "a" and
     * "d".
     */
    private String order = "a";

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MallActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header, and the logo's click-through to the store page, are set up only when a
        // current store is known.
        if (appContext.getCurrentStoreInfoModel() != null) {
            imageFetcher.attachImage(appContext.getCurrentStoreInfoModel().logo, mIvTitleLogo);
            mTvBrandName.setText(appContext.getCurrentStoreInfoModel().brandName);
            mTvTitleStoreName.setText(appContext.getCurrentStoreInfoModel().name);
            mIvTitleLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the current store when the logo is tapped, so it opens whatever
                    // store is current then.
                    startActivity(StoreDetailActivity.getIntent(mActivity, appContext.getCurrentStoreInfoModel().storeId));
                }
            });
        }
        rbDefault.setOnClickListener(this);
        rbPrice.setOnClickListener(this);
        rbSales.setOnClickListener(this);
        // The adapter starts without items; the first loadData call fills it.
        adapter = new MallAdapter(mActivity, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Starts the first page load through the same path a pull-to-refresh uses.
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_mall);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        loadData();
    }

    /**
     * Builds and runs one goods request from the current filter, sort and order state; every
     * refresh and load-more ends here.
     */
    private void loadData() {
        int categoryId = 0;
        if (selectedCategory != null) {
            categoryId = selectedCategory.categoryId;
        }
        new MallGoodsAsyncTask(mActivity, new AsyncTaskResultListener<MallGoodsResult>() {
            @Override
            public void onAsyncTaskSuccess(MallGoodsResult result) {
                // Stops the refresh or load-more indicator before touching the data, and the
                // failure path does the same, so the list does not stay in a loading state.
                stopRefreshOrLoadMore();
                // A refresh replaces the items, so a new sort or category starts from a fresh
                // list; a load-more appends the next page.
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
        }, appContext.getMemberInfo().getToken(), categoryId, page, num, sort, order).execute();

    }

    public void clickType(View view) {
        // Request code 1 must match the check in onActivityResult, which reads the picked
        // category.
        startActivityForResult(ProductCategoryActivity.getIntent(mActivity), 1);
    }

    public void clickChangeStore(View view) {
        startActivity(ChooseStoreActivity.getIntent(mActivity));
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the sort key and checks only the clicked button by hand, keeping
        // exactly one of the three checked.
        if (v == rbDefault) {
            sort = "d";
            rbDefault.setChecked(true);
            rbPrice.setChecked(false);
            rbSales.setChecked(false);
        } else if (v == rbPrice) {
            sort = "p";
            // When the price button reports checked, the order flips, e.g. "a" becomes "d" and
            // cbSort is checked; the next such click sets "a" and unchecks it.
            if (rbPrice.isChecked()) {
                if (order.equals("a")) {
                    order = "d";
                    cbSort.setChecked(true);
                } else {
                    order = "a";
                    cbSort.setChecked(false);
                }
            }
            rbDefault.setChecked(false);
            rbPrice.setChecked(true);
            rbSales.setChecked(false);
        } else if (v == rbSales) {
            sort = "s";
            rbDefault.setChecked(false);
            rbPrice.setChecked(false);
            rbSales.setChecked(true);
        }
        // Any sort click reloads from the first page with the new sort and order values.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so it is the entity for the tapped row; its goodsId
        // opens the detail page.
        MallGoodsItemEntity item = (MallGoodsItemEntity) parent.getItemAtPosition(position);
        GoodsDetailActivity.luanch(mActivity, item.goodsId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 changes the filter; a cancel keeps the
        // previous category.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picked category is read from the "selected_category" extra and the list reloads
            // with its id.
            selectedCategory = (StoreGiftCategoryEntity) data.getSerializableExtra("selected_category");
            onRefresh();
        }
    }
}
