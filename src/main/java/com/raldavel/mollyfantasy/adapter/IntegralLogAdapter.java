/*
 * Lists points log entries, one row each, showing a time, the points amount and the message that
 * explains the change. Rows are recycled through a HolderView kept in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.IntegralEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class IntegralLogAdapter extends MyBaseAdapter2<IntegralEntity> {
    public IntegralLogAdapter(Context ctx, List<IntegralEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_integral_log, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        IntegralEntity entity = list.get(position);
        // The raw time string is kept as the fallback. If it cannot be parsed as seconds, it is
        // shown as is.
        String time = entity.time;
        try {
            // Seconds times 1000 give milliseconds, so "1500000000" becomes 1500000000000 before
            // formatting.
            time = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(entity.time) * 1000);
        } catch (Exception e) {
            // do nothing
        }
        holder.tvTime.setText(time);
        // String.valueOf gives text, so the CharSequence overload of setText is used.
        holder.tvIntegral.setText(String.valueOf(entity.integral));
        holder.tvPathway.setText(entity.msg);
        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_integral)
        private TextView tvIntegral;
        @InjectView(id = R.id.tv_pathway)
        private TextView tvPathway;
        @InjectView(id = R.id.tv_time)
        private TextView tvTime;

        public HolderView(View view) {
            super(view);
        }
    }
}
