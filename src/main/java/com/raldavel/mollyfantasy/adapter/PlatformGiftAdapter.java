/*
 * Shows shop gifts with picture, name and a price given in points or money depending on the pay
 * type, recycling rows through a tag-held holder. Flash-sale gifts also run a countdown computed
 * from the server time passed in and the gift's start time.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftItemEntity;
import com.raldavel.mollyfantasy.widget.TimeTextView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 商城礼物
 *
 */
public class PlatformGiftAdapter extends MyBaseAdapter2<PlatformGiftItemEntity> {

    private String serverTime;

    public PlatformGiftAdapter(Context ctx, ArrayList<PlatformGiftItemEntity> list, String serverTime) {
        super(ctx, list);
        this.serverTime = serverTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_gift, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final PlatformGiftItemEntity entity = list.get(position);
        // The placeholder is set first, so a recycled row does not keep the previous gift's
        // picture before attachImage supplies the new one.
        holder.ivThumb.setImageResource(R.drawable.default_thumb);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.name);
        //礼物支付方式(1为积分兑，2为钱购买)
        if (entity.paytype == 1) {
            // Pay type 1 shows points, so integral 300 becomes "300分". Type 2 formats cost to two
            // decimals, so 12.5 becomes "￥12.50".
            holder.tvIntegral.setText(String.valueOf(entity.integral) + "分");
        } else if (entity.paytype == 2) {
            holder.tvIntegral.setText(String.format("￥%.2f", entity.cost));
        }
        if (entity.isSeckill()) {
            holder.tvTime.setVisibility(View.VISIBLE);
            try {
                // If either time fails to parse, the exception is swallowed and the widget stays
                // visible with its earlier values. run is called only when isRun is false.
                holder.tvTime.setTimes(Long.valueOf(serverTime), Long.valueOf(entity.startTime));
                if (!holder.tvTime.isRun()) {
                    holder.tvTime.run();
                }
            } catch (Exception e) {
            }
        } else {
            // Rows that are not flash sales hide the countdown that a recycled row may have shown.
            holder.tvTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HolderView extends ViewHolder {

        @InjectView(id = R.id.iv_thumb)
        public ImageView     ivThumb;
        @InjectView(id = R.id.tv_name)
        public TextView      tvName;
        @InjectView(id = R.id.tv_integral)
        public TextView      tvIntegral;
        @InjectView(id = R.id.tv_time)
        private TimeTextView tvTime;

        public HolderView(View view) {
            super(view);
        }
    }

}
