/*
 * Binds exchange-shop gift orders to rows with picture, name, count, a payment label inferred from
 * price and points, purchase date and redemption deadline. An order not yet exchanged shows a
 * button that starts the QR-code screen for a gift with the order id and deadline. An exchanged
 * order hides the button and shows a badge instead. Dates come as strings of seconds that are
 * converted to milliseconds before formatting.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyStoreGiftOrderItenEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.ExchangeQRCodeActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我的兑换店商品
 * 
 */
public class MyStoreGiftAdapter extends MyBaseAdapter2<MyStoreGiftOrderItenEntity> {

    public MyStoreGiftAdapter(Context ctx, List<MyStoreGiftOrderItenEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_store_gift, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final MyStoreGiftOrderItenEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.name);
        holder.tvCount.setText(String.format("数量:%s", entity.count));
        String buyType = "";
        // The label is derived, not stored. Price 10 with integral 50 gives cash plus points,
        // price 0 with integral 50 gives points, and price 10 with integral 0 gives cash. Anything
        // else, including both zero or a negative value, gets the points label.
        if (entity.price > 0 && entity.integral > 0) {
            buyType = "现金+积分购买";
        } else if (entity.price == 0 && entity.integral > 0) {
            buyType = "积分兑换";
        } else if (entity.price > 0 && entity.integral == 0) {
            buyType = "现金购买";
        } else {
            buyType = "积分兑换";
        }
        holder.tvBuyType.setText(String.format("购买方式:%s", buyType));
        String addtime = entity.addtime;
        try {
            // Seconds are scaled by 1000 before being formatted to a day, so "1400000000" becomes
            // 1400000000000 ms.
            addtime = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.addtime) * 1000);
        } catch (Exception e) {
            addtime = entity.deadline;
        }
        holder.tvBuyTime.setText(String.format("购买日期：%s", addtime));
        String deadline = entity.deadline;
        try {
            // If the deadline is not numeric, the raw string is shown unchanged.
            deadline = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.deadline) * 1000);
        } catch (Exception e) {
        }
        holder.tvEndTime.setText(String.format("兑换截止日期：%s", deadline));
        // A new listener is attached at each bind and captures the final entity, so a recycled row
        // always launches for the item it currently shows.
        holder.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(ExchangeQRCodeActivity.getIntent(ctx, ExchangeQRCodeActivity.TYPE_GIFT, entity.orderId, entity.deadline));
            }
        });
        // Button and badge visibility are both set in each branch, so a recycled row never keeps
        // the previous item's combination.
        if (entity.isExchange()) {
            holder.ivIsExchange.setVisibility(View.VISIBLE);
            holder.btnExchange.setVisibility(View.GONE);
        } else {
            holder.ivIsExchange.setVisibility(View.GONE);
            holder.btnExchange.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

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
