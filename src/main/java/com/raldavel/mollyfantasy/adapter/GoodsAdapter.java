/*
 * Binds each PackageEntity to an item_goods row: the image into iv_thumb through GlideManager,
 * then the name, price and sales texts.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.PackageEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * 礼包 (goods packages): picture, name, price in yuan and how many were sold.
 */
public class GoodsAdapter extends BaseEmptyViewAdapter<PackageEntity> {

    public GoodsAdapter(Context ctx, List<PackageEntity> list) {
        super(ctx, R.layout.item_goods, list);
    }

    /**
     * With isEmpty false no empty message is set, so an empty list shows nothing.
     */
    public GoodsAdapter(Context ctx, boolean isEmpty, List<PackageEntity> list) {
        super(ctx, isEmpty, R.layout.item_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageEntity item) {
        GlideManager.loadImg(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
        // getPrice goes through MoneyUtils.cents2Yuan and gets a ￥ prefix; sales follow 已售, e.g.
        // 12 sales read 已售12.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, String.format("￥%s", MoneyUtils.cents2Yuan(item.getPrice())))
                .setText(R.id.tv_sales, String.format("已售%s", item.getSales()));
    }
}
