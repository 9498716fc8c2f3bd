/*
 * Shows the user's gift packages with picture, name, count and redemption deadline, recycling rows
 * through a tag-held holder. Packages not yet exchanged get a button that starts the QR-code
 * screen with the package type, order id and raw deadline. Exchanged ones show a badge and hide
 * the button.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MyPackageItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.ui.ExchangeQRCodeActivity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我的礼包
 *
 */
public class MyStorePackageAdapter extends MyBaseAdapter2<MyPackageItemEntity> {

    public MyStorePackageAdapter(Context ctx, List<MyPackageItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_store_package, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final MyPackageItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.name);
        String deadline = entity.deadline;
        try {
            // The deadline is in seconds, and ×1000 gives milliseconds, so "1600000000" becomes
            // 1600000000000. If it is not numeric, the raw text is kept.
            deadline = DateTimeHelper.toyyyyMMdd(Long.valueOf(entity.deadline) * 1000);
        } catch (Exception e) {
        }
        holder.tvCount.setText(String.format("数量: %s", entity.count));
        holder.tvEndTime.setText(String.format("兑换截止日期：%s", deadline));
        // The listener captures this bind's entity, and rebinding a recycled row replaces it, so a
        // click matches the visible item. The intent receives the raw deadline string, not the
        // formatted one.
        holder.btnExchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ctx.startActivity(ExchangeQRCodeActivity.getIntent(ctx, ExchangeQRCodeActivity.TYPE_PACKAGE, entity.orderId, entity.deadline));
            }
        });
        // Visibility is set both ways because a recycled row keeps the previous item's state.
        if (entity.isExchange()) {
            holder.ivIsExchange.setVisibility(View.VISIBLE);
            holder.btnExchange.setVisibility(View.GONE);
        } else {
            holder.ivIsExchange.setVisibility(View.GONE);
            holder.btnExchange.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Some fields are private, yet the enclosing adapter still reads them, since Java lets an
     * outer class access an inner class's private members.
     */
    class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;
        @InjectView(id = R.id.tv_name)
        private TextView  tvName;
        @InjectView(id = R.id.tv_count)
        public TextView  tvCount;
        @InjectView(id = R.id.tv_end_time)
        private TextView  tvEndTime;
        @InjectView(id = R.id.iv_is_exchange)
        public ImageView ivIsExchange;
        @InjectView(id = R.id.btn_exchange)
        private Button    btnExchange;

        public HolderView(View view) {
            super(view);
        }

    }
}
