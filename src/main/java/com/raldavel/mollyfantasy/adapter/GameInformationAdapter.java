/*
 * Shows article entries as list rows with a title, a description and a publication date split into
 * a day part and a year-month part. Rows are recycled: the view tag holds a HolderView whose
 * TextViews are bound by @InjectView ids.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.ArticleItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class GameInformationAdapter extends MyBaseAdapter2<ArticleItemEntity> {

    public GameInformationAdapter(Context ctx, ArrayList<ArticleItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // offered. Otherwise the stored holder is reused.
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_infomation, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        ArticleItemEntity entity = list.get(position);

        holder.tvTitle.setText(entity.title);
        holder.tvDescription.setText(entity.description);
        // entity.time is read as seconds and scaled to milliseconds for DateTimeHelper, so
        // "1500000000" becomes 1500000000000. Any failure, such as a null or non-numeric time,
        // switches to star placeholders so the row still renders.
        try {
            long time = Long.valueOf(entity.time) * 1000;
            holder.tvDay.setText(DateTimeHelper.todd(time));
            holder.tvYear.setText(DateTimeHelper.toyyyyMM(time));
        } catch (Exception e) {
            holder.tvDay.setText("**");
            holder.tvYear.setText("****-**");
        }

        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_day)
        public TextView tvDay;
        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;
        @InjectView(id = R.id.tv_title)
        public TextView tvTitle;
        @InjectView(id = R.id.tv_year)
        public TextView tvYear;

        public HolderView(View view) {
            super(view);
        }
    }
}
