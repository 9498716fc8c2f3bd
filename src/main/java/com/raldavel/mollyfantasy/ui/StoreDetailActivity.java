package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.StoreDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 门店详情 for the router field store_no (the store code). From here the store's phone is dialled,
 * its map and its machines are opened once the detail has loaded.
 */
@RouterActivity("store_detail")
public class StoreDetailActivity extends BaseToolBarActivity {

    @RouterField("store_no")
    private String storeNo;
    private StoreDetailEntity storeDetail;

    private ImageView ivThumb;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvIntro;

    /**
     * Opens the detail of the store with the given id (older screens), sent as the store code.
     */
    public static Intent getIntent(Context ctx, int storeId) {
        Intent intent = new Intent(ctx, StoreDetailActivity.class);
        intent.putExtra("store_no", String.valueOf(storeId));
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
        tvPhone.setOnClickListener(v -> {
            if (storeDetail != null) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeDetail.getContact())));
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
        findViewById(R.id.tv_machine).setOnClickListener(v -> RouterHelper.getStoreMachineActivityHelper()
                .withStoreCode(storeNo)
                .start(mContext));
    }

    @Override
    protected void initData() {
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
        tvAddress.setText(String.format("%s%s%s%s", storeDetail.getProvinceName(), storeDetail.getCityName(),
                storeDetail.getCountyName(), storeDetail.getAddress()));
        tvIntro.setText(storeDetail.getIntro());
    }
}
