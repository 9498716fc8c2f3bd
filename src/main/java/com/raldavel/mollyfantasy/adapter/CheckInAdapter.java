package com.raldavel.mollyfantasy.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.DayEntity;

import java.util.List;

/**
 * Day cells of the online check-in month: the date, filled when checked in (the latest check-in
 * in the accent colour), and under it the prize set for that day (beans or a ticket). Day 0 is a
 * blank cell before the 1st.
 */
public class CheckInAdapter extends BaseQuickAdapter<DayEntity, BaseViewHolder> {

    public CheckInAdapter(List<DayEntity> data) {
        super(R.layout.item_check_in_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayEntity item) {
        // Cells are recycled, so every branch resets the text, background and prize label.
        if (item.getDay() == 0) {
            helper.setText(R.id.tv_day, "")
                    .setBackgroundColor(R.id.tv_day, Color.TRANSPARENT)
                    .setVisible(R.id.tv_prize, false);
            return;
        }
        helper.setText(R.id.tv_day, String.valueOf(item.getDay()));
        // This is checked before isCheckIn, so the latest check-in gets the accent colour and not
        // the plain checked fill.
        if (item.isLastDay()) {
            helper.setBackgroundColor(R.id.tv_day, mContext.getResources().getColor(R.color.tv6))
                    .setTextColor(R.id.tv_day, Color.WHITE);
        } else if (item.isCheckIn()) {
            helper.setBackgroundColor(R.id.tv_day, mContext.getResources().getColor(R.color.tv5))
                    .setTextColor(R.id.tv_day, Color.WHITE);
        } else {
            // Both colours are reset so a recycled cell loses an earlier fill.
            helper.setBackgroundColor(R.id.tv_day, Color.TRANSPARENT)
                    .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.tv1));
        }
        // A day with no prize hides the label.
        if (item.getPrize() == null) {
            helper.setVisible(R.id.tv_prize, false);
        } else {
            // Type 1 is a number of beans; anything else is a ticket.
            helper.setVisible(R.id.tv_prize, true)
                    .setText(R.id.tv_prize, item.getPrize().getPrizeType() == 1
                            ? String.format("%s豆", item.getPrize().getPrize()) : "券");
        }
    }
}
