/*
 * Lists each VIP time-limited asset of an all-in-one card in the item_bean layout as a name, an
 * expiry line and the amount left. The expiry shows only the text before the first whitespace of
 * validDate.
 */
package com.raldavel.mollyfantasy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.VipCardEntranceXConinAmountEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

/**
 * 类描述: 一卡通 VIP时限金额
 */
public class VipTimeLimitAdapter extends BaseQuickAdapter<VipCardEntranceXConinAmountEntity, BaseViewHolder> {
    /**
     * Unlike the other adapters here it extends BaseQuickAdapter directly and takes only the data
     * list, with the layout fixed to item_bean.
     */
    public VipTimeLimitAdapter(List<VipCardEntranceXConinAmountEntity> data) {
        super(R.layout.item_bean, data);
    }

    /**
     * Splitting on runs of whitespace returns the whole string when there is none, so strings[0]
     * always exists. For example, "A B" shows A, but a validDate that starts with whitespace
     * yields an empty first element and an empty expiry. The amount is passed through
     * MoneyUtils.stripTrailingZeros before the 剩余 (remaining) label.
     */
    @Override
    protected void convert(BaseViewHolder helper, VipCardEntranceXConinAmountEntity item) {
        // keep only the date part, dropping any time after whitespace
        String[] strings = item.getValidDate().split("\\s+");
        helper.setText(R.id.tv_name, item.getAssetName())
                .setText(R.id.tv_time, "到期时间：" + strings[0])
                .setText(R.id.tv_number, "剩余：" + MoneyUtils.stripTrailingZeros(item.getAmount()));
    }
}
