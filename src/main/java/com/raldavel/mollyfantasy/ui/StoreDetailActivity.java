/*
 * Shows one store's picture, name, phone, address and introduction, loaded along one of two paths
 * chosen in initData. A positive store_id extra uses GetStoreDetailAsyncTask and fills the views
 * from a StoreDetailResult; otherwise store_no is parsed as a long and fetched with Rx through
 * PublicApiInterface. The two paths fill different fields: storeDetail feeds the map click and
 * olderDetail feeds bindStore. So the map row does nothing after the older path, and binding is
 * only offered after it. The machines row forwards storeNo as it is, whichever path ran.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.StoreDetailResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.BindStoreAsyncTask;
import com.raldavel.mollyfantasy.api.task.GetStoreDetailAsyncTask;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.BindStoreInfoModel;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.model.StoreDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 门店详情 for the router field store_no (the store code). From here the store's phone is dialled,
 * its map and its machines are opened once the detail has loaded. Opened by the older screens with
 * a store id, it loads that store through the older api and lets the signed-in member bind it.
 */
@RouterActivity("store_detail")
public class StoreDetailActivity extends BaseToolBarActivity {

    @RouterField("store_no")
    private String storeNo;
    /**
     * Set only by the store-code path. The map click checks it for null, so the map row does
     * nothing until that request returns.
     */
    private StoreDetailEntity storeDetail;
    /** Store id of the older screens; 0 when opened by store code. */
    private int storeId;
    /**
     * Set only when an older-path load succeeds; bindStore copies the brand, name, logo and
     * coordinates out of it.
     */
    private StoreDetailResult olderDetail;

    private ImageView ivThumb;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvIntro;
    private View btnBind;

    /**
     * Opens the detail of the store with the given id (older screens).
     */
    public static Intent getIntent(Context ctx, int storeId) {
        Intent intent = new Intent(ctx, StoreDetailActivity.class);
        intent.putExtra("store_id", storeId);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("门店详情");
        ivThumb = (ImageView) findViewById(R.id.iv_thumb);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvIntro = (TextView) findViewById(R.id.tv_intro);
        btnBind = findViewById(R.id.btn_bind);
        btnBind.setOnClickListener(v -> bindStore());
        // Must be read before initData, which uses it to pick the loading path. A missing extra
        // gives 0, which selects the store-code path.
        storeId = getIntent().getIntExtra("store_id", 0);
        tvPhone.setOnClickListener(v -> {
            // With no phone text (nothing loaded yet, or no number given) the dialer is skipped.
            // ACTION_DIAL only fills in the number; it does not place the call.
            if (tvPhone.length() > 0) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
            }
        });
        findViewById(R.id.tv_map).setOnClickListener(v -> {
            if (storeDetail != null) {
                RouterHelper.getStoreMapActivityHelper()
                        .withName(storeDetail.getName())
                        .withAddress(tvAddress.getText().toString())
                        .withLat(storeDetail.getLatitude())
                        .withLng(storeDetail.getLongitude())
                        .start(mContext);
            }
        });
        // Forwards storeNo as it is, without waiting for the detail to load.
        findViewById(R.id.tv_machine).setOnClickListener(v -> RouterHelper.getStoreMachineActivityHelper()
                .withStoreCode(storeNo)
                .start(mContext));
    }

    @Override
    protected void initData() {
        // Any positive id takes the older path and returns early, so storeNo is never parsed. Zero
        // or a negative id falls through to the store-code path.
        if (storeId > 0) {
            loadOlderDetail();
            return;
        }
        // storeNo must hold a decimal number here: "10023" becomes 10023L, while null or non-digit
        // text makes Long.parseLong throw NumberFormatException.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .storeDetail(Long.parseLong(storeNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<StoreDetailEntity>>())
                .compose(this.<BaseObjectResult<StoreDetailEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<StoreDetailEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<StoreDetailEntity> result) {
                        storeDetail = result.getData();
                        refreshUI();
                    }
                });
    }

    private void refreshUI() {
        setTitle(storeDetail.getName());
        GlideManager.loadImg(storeDetail.getIconUrl(), ivThumb);
        tvName.setText(storeDetail.getName());
        tvPhone.setText(storeDetail.getContact());
        // The four parts are joined with no separator, so "Province", "City", "County" and "12
        // Road" become "ProvinceCityCounty12 Road". A null part appears as the text "null".
        tvAddress.setText(String.format("%s%s%s%s", storeDetail.getProvinceName(), storeDetail.getCityName(),
                storeDetail.getCountyName(), storeDetail.getAddress()));
        tvIntro.setText(storeDetail.getIntro());
    }

    private void loadOlderDetail() {
        new GetStoreDetailAsyncTask(mContext, new BaseAsyncTaskResultListener<StoreDetailResult>(mContext) {
            @Override
            public void onAsyncTaskSuccess(StoreDetailResult result) {
                // A failed result only shows its message; olderDetail stays null and the views
                // keep their previous text.
                if (!result.isSuccess()) {
                    showMessageDialog(result.getRetString());
                    return;
                }
                olderDetail = result;
                setTitle(result.name);
                GlideManager.loadImg(result.logo, ivThumb);
                tvName.setText(result.name);
                tvPhone.setText(result.telphone);
                tvAddress.setText(result.address);
                tvIntro.setText(result.Introduction);
                MemberInfoModel member = AppContext.getInstance().getMemberInfo();
                // Shown only to a signed-in member whose current shop id differs from this store.
                // For example, with shop 7 and storeId 12 the button appears, and with shop 12 it
                // is hidden.
                btnBind.setVisibility(member != null && member.getShopId() != storeId ? View.VISIBLE : View.GONE);
            }
        }, storeId).execute();
    }

    /**
     * Binds the shown store to the signed-in member and keeps it as the bound store, which
     * ChooseStoreActivity shows and unbinds.
     */
    private void bindStore() {
        AppContext app = AppContext.getInstance();
        // The token and storeId are read when the task is built, and the callback runs later. On
        // success it updates the member's shop id, then the bound-store model, then the saved
        // cache, and finally hides the button.
        new BindStoreAsyncTask(mContext, new BaseAsyncTaskResultListener<BaseResult>(mContext) {
            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                // The server's message is shown for both success and failure.
                showMessageDialog(result.getRetString());
                if (result.isSuccess()) {
                    app.getMemberInfo().setShopId(storeId);
                    app.setBindStoreModel(new BindStoreInfoModel(storeId, olderDetail.brandId, olderDetail.brandName,
                            olderDetail.name, olderDetail.logo, olderDetail.lng, olderDetail.lat));
                    // Called after both changes, so a single save covers the new shop id and the
                    // bound-store model.
                    app.saveCacheData();
                    btnBind.setVisibility(View.GONE);
                }
            }
        }, app.getMemberInfo().getToken(), storeId).execute();
    }
}
