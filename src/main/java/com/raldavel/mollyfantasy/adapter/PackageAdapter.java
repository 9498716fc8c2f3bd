/*
 * Shows gift packages with picture and name. Flash-sale packages also show a countdown widget,
 * driven by the server time passed at construction and the package's start time. The same server
 * time string is used for every row.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.PackageItemEntity;
import com.raldavel.mollyfantasy.widget.TimeTextView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 礼包
 *
 */
public class PackageAdapter extends MyBaseAdapter2<PackageItemEntity> {

    /**
     * Server time as a numeric string, parsed again on each bind of a flash-sale row.
     */
    private String serverTime;

    public PackageAdapter(Context ctx, ArrayList<PackageItemEntity> list, String serverTime) {
        super(ctx, list);
        this.serverTime = serverTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_package, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        final PackageItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holder.ivThumb);
        holder.tvName.setText(entity.name);
        if (entity.isSeckill()) {
            holder.tvTime.setVisibility(View.VISIBLE);
            try {
                // Both times must parse as longs. If either is not numeric, the exception is
                // swallowed and the widget stays visible without new times. run is skipped when
                // isRun already reports true.
                holder.tvTime.setTimes(Long.valueOf(serverTime), Long.valueOf(entity.startTime));
                if (!holder.tvTime.isRun()) {
                    holder.tvTime.run();
                }
            } catch (Exception e) {
            }
        } else {
            // Rows that are not flash sales hide the widget, which a recycled row may have left
            // visible.
            holder.tvTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HolderView extends ViewHolder {

        @InjectView(id = R.id.iv_thumb)
        public ImageView     ivThumb;
        @InjectView(id = R.id.tv_name)
        public TextView      tvName;
        @InjectView(id = R.id.tv_time)
        private TimeTextView tvTime;

        public HolderView(View view) {
            super(view);
        }
    }

}
