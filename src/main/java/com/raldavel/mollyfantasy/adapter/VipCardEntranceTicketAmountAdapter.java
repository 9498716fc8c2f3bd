/*
 * Shows each entrance-ticket balance of a VIP card in the item_vip_card_entrance_ticket_amount
 * layout as a name, a validity line and the amount left.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.VipCardEntranceTicketAmountEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * @Description VIP年卡额度 入场券
 */
public class VipCardEntranceTicketAmountAdapter extends BaseEmptyViewAdapter<VipCardEntranceTicketAmountEntity> {

    public VipCardEntranceTicketAmountAdapter(Context context, List<VipCardEntranceTicketAmountEntity> data) {
        super(context, R.layout.item_vip_card_entrance_ticket_amount, data);
    }

    /**
     * validDate is shown as given, with no time formatting. The amount is passed through
     * MoneyUtils.stripTrailingZeros before being labelled 余额 (balance). All three views are set on
     * every bind, so recycled rows never keep old text.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, VipCardEntranceTicketAmountEntity item) {
        viewHolder.setText(R.id.tv_name, item.getItemName())
                .setText(R.id.tv_validdate, String.format("有效期：%s", item.getValidDate()))
                .setText(R.id.tv_amount, String.format("余额：%s", MoneyUtils.stripTrailingZeros(item.getAmount())));
    }
}
