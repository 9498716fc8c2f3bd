/*
 * Lists coin log entries, one row each, showing when the change happened, the coin amount and the
 * message that describes it. Rows reuse a HolderView kept in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameMoneyEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class GameMoneyLogAdapter extends MyBaseAdapter2<GameMoneyEntity> {
    public GameMoneyLogAdapter(Context ctx, List<GameMoneyEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_money_log, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        GameMoneyEntity entity = list.get(position);
        // The raw time string is the fallback. If it cannot be parsed as seconds, it is shown
        // unchanged instead of a formatted date.
        String time = entity.time;
        try {
            // Seconds are multiplied by 1000 to give milliseconds, so "1500000000" becomes
            // 1500000000000 before formatting.
            time = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(entity.time) * 1000);
        } catch (Exception e) {
            // do nothing
        }
        holder.tvTime.setText(time);
        // String.valueOf turns the amount into text, so the CharSequence overload of setText is
        // used.
        holder.tvMoney.setText(String.valueOf(entity.coin));
        holder.tvPathway.setText(entity.msg);
        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_money)
        private TextView tvMoney;
        @InjectView(id = R.id.tv_pathway)
        private TextView tvPathway;
        @InjectView(id = R.id.tv_time)
        private TextView tvTime;

        public HolderView(View view) {
            super(view);
        }
    }
}
