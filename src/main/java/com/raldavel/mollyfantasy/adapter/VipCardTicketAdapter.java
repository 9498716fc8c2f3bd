/*
 * Shows each VIP card coupon in the item_vipcard_ticket layout as a price with a ￥ sign, followed
 * by two description lines taken from the coupon's name and intro.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.VipCardTickerEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * @Description VIP年卡券适配器
 */
public class VipCardTicketAdapter extends BaseEmptyViewAdapter<VipCardTickerEntity> {

    public VipCardTicketAdapter(Context context, List<VipCardTickerEntity> data) {
        super(context, R.layout.item_vipcard_ticket, data);
    }

    /**
     * price goes through MoneyUtils.cents2Yuan before the ￥ is put in front. name fills the first
     * description line and intro the second, and neither gets a null check here.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, VipCardTickerEntity item) {
        viewHolder.setText(R.id.tv_price, String.format("￥%s", MoneyUtils.cents2Yuan(item.getPrice())))
                .setText(R.id.tv_desc1, item.getName())
                .setText(R.id.tv_desc2, item.getIntro());
    }
}
