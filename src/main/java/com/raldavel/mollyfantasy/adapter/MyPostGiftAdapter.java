/*
 * Binds each order in a list to a row showing the goods picture, name, quantity, payment method,
 * purchase time and redemption deadline, with a badge when the order is marked delivered. getView
 * reuses recycled rows through the tag-held HolderView and reads the entity at the position from
 * the inherited list. It also tags the button with that entity, so the click handler can open the
 * post-info screen for the order's id. Timestamps arrive as strings of seconds and are shown as
 * dates, or as the raw string when they cannot be parsed.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyOrderItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.GiftPostInfoActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我邮寄的礼物
 *
 */
public class MyPostGiftAdapter extends MyBaseAdapter2<MyOrderItemEntity> {

    public MyPostGiftAdapter(Context ctx, List<MyOrderItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent gives a row not yet attached to the list. The holder is
        // stored as the view's tag, so a recycled row skips the view lookups.
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_post_gift, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final MyOrderItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.goodsName);
        holder.tvCount.setText(String.format("数量:%s", entity.quantity));
        //1, 现金购买  2, 积分兑换  3, 积分+现金购买
        String buyType = "";
        // Payment code 1, 2 or 3 maps to a label. Any other code leaves the label empty, so the
        // row shows only the prefix.
        if (entity.payMethod == 3) {
            buyType = "现金+积分购买";
        } else if (entity.payMethod == 2) {
            buyType = "积分兑换";
        } else if (entity.payMethod == 1) {
            buyType = "现金购买";
        }
        holder.tvBuyType.setText(String.format("购买方式:%s", buyType));

        String createTime = entity.createTime;
        try {
            // createTime holds seconds, so it is scaled to milliseconds: "1400000000" becomes
            // 1400000000000. A null, empty or non-numeric value throws, the catch swallows it, and
            // the raw string stays.
            createTime = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(entity.createTime) * 1000);
        } catch (Exception e) {
        }
        holder.tvBuyTime.setText(String.format("购买日期：%s", createTime));
        // The button's tag is reset on every bind, so the click handler reads the entity currently
        // shown, not the one the row first held.
        holder.btnExchange.setTag(entity);

        holder.btnExchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyOrderItemEntity entity = (MyOrderItemEntity) v.getTag();
                GiftPostInfoActivity.launch(ctx, entity.orderId);
            }
        });

        String overTime = entity.overTime;
        try {
            // Uses the same seconds-to-milliseconds conversion as the purchase time, but formats
            // only to the day. On failure the raw value is shown.
            overTime = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.overTime) * 1000);
        } catch (Exception e) {
        }
        holder.tvEndTime.setText(String.format("兑换截止时间: %s", overTime));
        // Both branches set visibility explicitly because a recycled row may still carry the
        // previous item's state.
        if (entity.isDelivery == 1) {
            holder.ivIsExchange.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsExchange.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * droidparts view injection fills these fields from the row's ids when the ViewHolder
     * constructor runs.
     */
    class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;
        @InjectView(id = R.id.tv_name)
        public TextView  tvName;
        @InjectView(id = R.id.tv_count)
        public TextView  tvCount;
        @InjectView(id = R.id.tv_buy_type)
        public TextView  tvBuyType;
        @InjectView(id = R.id.tv_buy_time)
        public TextView  tvBuyTime;
        @InjectView(id = R.id.tv_end_time)
        public TextView  tvEndTime;
        @InjectView(id = R.id.iv_is_exchange)
        public ImageView ivIsExchange;
        @InjectView(id = R.id.btn_exchange)
        public Button    btnExchange;

        public HolderView(View view) {
            super(view);
        }

    }
}
