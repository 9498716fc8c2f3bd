/*
 * Renders each VIP card purchase record into the item_vipcard_buy_record layout. Each row shows
 * the goods name and the payment time, and for every type except 1 it also shows the coins gained.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.VipCardBuyRecordEntity;

import java.util.List;

/**
 * @Description VIP年卡充值记录适配器
 */
public class VipCardBuyRecordAdapter extends BaseEmptyViewAdapter<VipCardBuyRecordEntity> {

    public VipCardBuyRecordAdapter(Context context, List<VipCardBuyRecordEntity> data) {
        super(context, R.layout.item_vipcard_buy_record, data);
    }

    /**
     * payTime goes through TimeUtils.millis2String, so it is epoch milliseconds. Type 1 sets the
     * coin text to empty instead of hiding it, which also clears text left over in a recycled row.
     * Other types show coins as +N币, for example 50 coins read +50币.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, VipCardBuyRecordEntity item) {
        viewHolder.setText(R.id.tv_name, item.getGoodName())
                .setText(R.id.tv_time, String.format("充值时间：%s", TimeUtils.millis2String(item.getPayTime())));
        if (item.getType() == 1) {
            viewHolder.setText(R.id.tv_coin, "");
        } else {
            viewHolder.setText(R.id.tv_coin, String.format("+%s币", item.getCoins()));
        }

    }
}
