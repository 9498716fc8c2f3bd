/*
 * Binds each CalendarEntity to an item_calendar row, setting tv_content from its content.
 */
package com.raldavel.mollyfantasy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.CalendarEntity;

import java.util.List;

/**
 * 消费日历 rows: the entry's text, with a check mark on checked entries.
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarEntity, BaseViewHolder> {

    public CalendarAdapter(List<CalendarEntity> data) {
        super(R.layout.item_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarEntity item) {
        // setVisible hides the check as INVISIBLE, so unchecked rows keep the same layout width.
        helper.setText(R.id.tv_content, item.getContent())
                .setVisible(R.id.iv_check, item.isCheck());
    }
}
