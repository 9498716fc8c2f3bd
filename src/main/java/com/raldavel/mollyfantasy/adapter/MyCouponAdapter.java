/*
 * Lists the user's coupons, showing an image, a name and a redemption deadline. A coupon that is
 * not yet redeemed gets a button that opens ExchangeQRCodeActivity for its order. A redeemed
 * coupon hides the button and shows a marker instead. Rows are recycled through a HolderView kept
 * in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyCouponItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.ExchangeQRCodeActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class MyCouponAdapter extends MyBaseAdapter2<MyCouponItemEntity> {
    public MyCouponAdapter(Context ctx, List<MyCouponItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_coupon, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        // entity is final so the click listener created below can capture it.
        final MyCouponItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.name);
        // The deadline is read as seconds and scaled to milliseconds for a year-month-day date, so
        // "1500000000" becomes 1500000000000. If parsing fails, the raw deadline text is shown
        // after the same label.
        try {
            String time = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.deadline) * 1000);
            holder.tvEndTime.setText(String.format("兑换截止时间：%s", time));
        } catch (Exception e) {
            holder.tvEndTime.setText(String.format("兑换截止时间：%s", entity.deadline));
        }

        // A new listener replaces the old one on every bind, so a recycled button always acts on
        // this row's coupon. It passes the coupon type, the order id as text and the raw deadline.
        holder.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(ExchangeQRCodeActivity.getIntent(ctx, ExchangeQRCodeActivity.TYPE_COUPON, String.valueOf(entity.orderId), entity.deadline));
            }
        });

        // Both views get an explicit visibility, so a recycled row never keeps the other coupon's
        // redeemed state.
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
        @InjectView(id = R.id.btn_exchange)
        public Button btnExchange;

        @InjectView(id = R.id.iv_is_exchange)
        public ImageView ivIsExchange;

        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;

        @InjectView(id = R.id.tv_end_time)
        public TextView tvEndTime;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        public HolderView(View view) {
            super(view);
        }
    }
}
