/*
 * Binds each IntegralRecordEntity into a row of item_integral_record: its title, its creation time
 * and the signed bean amount, with BaseQuickAdapter handling inflation and recycling.
 */
package com.raldavel.mollyfantasy.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.IntegralRecordEntity;

import java.util.List;

/**
 * 莫莉豆 history: what the entry was for, when, and the beans gained (+) or spent (-).
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordEntity, BaseViewHolder> {

    public IntegralRecordAdapter(List<IntegralRecordEntity> data) {
        super(R.layout.item_integral_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordEntity item) {
        // createTime is read as milliseconds and formatted with TimeUtils' default pattern. Only
        // positive amounts get a "+" added: 20 shows "+20", -5 already carries its sign as "-5",
        // and 0 shows "0".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()))
                .setText(R.id.tv_integral, item.getIntegral() > 0 ? "+" + item.getIntegral() : String.valueOf(item.getIntegral()));
    }
}
