/*
 * Shows a list of redeem strings, each numbered from 1 and coloured from a four-step cycle of
 * paired colours for its two marker views.
 */
package com.raldavel.mollyfantasy.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;

import java.util.List;

public class RedeemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RedeemAdapter(@Nullable List<String> data) {
        super(R.layout.item_redeem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row index is found by scanning mData for the first equal string. Duplicates
        // therefore all take the first one's number, and an item not in the list falls back to 0.
        // Every bind costs one pass over the list.
        int pos = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).equals(item)) {
                pos = i;
                break;
            }
        }

        // pos + 1 is added before the string concatenation, so index 2 shows "3".
        helper.setText(R.id.item_redeem, item)
                .setText(R.id.item_redeem_num, pos + 1 + "");
        // The colour set follows the shown number mod 4: numbers 1 and 5 use set 1, 2 uses set 2,
        // 3 uses set 3, and 4 and 8 use set 4 through case 0.
        switch ((pos + 1) % 4) {
            case 0:
                helper.setBackgroundColor(R.id.item_iv_1, mContext.getResources().getColor(R.color.redeemyuanbg4))
                        .setBackgroundColor(R.id.item_iv_2, mContext.getResources().getColor(R.color.redeemyuan4));
                break;
            case 1:
                helper.setBackgroundColor(R.id.item_iv_1, mContext.getResources().getColor(R.color.redeemyuanbg1))
                        .setBackgroundColor(R.id.item_iv_2, mContext.getResources().getColor(R.color.redeemyuan1));
                break;
            case 2:
                helper.setBackgroundColor(R.id.item_iv_1, mContext.getResources().getColor(R.color.redeemyuanbg2))
                        .setBackgroundColor(R.id.item_iv_2, mContext.getResources().getColor(R.color.redeemyuan2));
                break;
            case 3:
                helper.setBackgroundColor(R.id.item_iv_1, mContext.getResources().getColor(R.color.redeemyuanbg3))
                        .setBackgroundColor(R.id.item_iv_2, mContext.getResources().getColor(R.color.redeemyuan3));
                break;
        }
    }
}
