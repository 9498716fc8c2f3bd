/*
 * Fills each item_activity_ticket row from a TicketItemEntity: the smart image into iv_thumb, the
 * name, the condition shown as a bean price, and a stock line.
 */
package com.raldavel.mollyfantasy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.TicketItemEntity;

import java.util.List;

/**
 * 限时活动票 on the home page: picture, name, price in beans and what is left.
 */
public class ActivityTicketAdapter extends BaseQuickAdapter<TicketItemEntity, BaseViewHolder> {

    public ActivityTicketAdapter(List<TicketItemEntity> data) {
        super(R.layout.item_activity_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketItemEntity item) {
        GlideManager.loadImg(item.getSmartImageUrl(), (ImageView) helper.getView(R.id.iv_thumb));
        // The condition value is shown as the price, e.g. a condition of 50 reads 50莫莉豆.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, String.format("%s莫莉豆", item.getCondition()));
        // Zero or negative stock reads as sold out.
        if (item.getStock() > 0) {
            // A stock of 3 reads 剩余3张.
            helper.setText(R.id.tv_stock, String.format("剩余%s张", item.getStock()));
        } else {
            helper.setText(R.id.tv_stock, "已抢光");
        }
    }
}
