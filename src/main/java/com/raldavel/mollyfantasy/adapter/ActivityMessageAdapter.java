/*
 * Binds activity-message entities to rows of the item_activity_message layout, showing each
 * entry's title, description and timestamp. Rows are recycled: a new view gets a HolderView stored
 * in its tag, and later calls fetch that holder back instead of looking the views up again. The
 * list, context and layout inflater all come from MyBaseAdapter2.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.ActivityMessageItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class ActivityMessageAdapter extends MyBaseAdapter2<ActivityMessageItemEntity> {

    public ActivityMessageAdapter(Context ctx, ArrayList<ActivityMessageItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_activity_message, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        ActivityMessageItemEntity entity = list.get(position);
        holderView.tvTitle.setText(entity.title);
        holderView.tvTitleSub.setText(entity.description);

        try {
            // entity.time holds whole seconds as text, so it is scaled to milliseconds before
            // formatting; for example "1500000000" becomes 1500000000000L.
            long time = Long.valueOf(entity.time) * 1000l;
            holderView.tvDay.setText(DateTimeHelper.todd(time));
            holderView.tvYear.setText(DateTimeHelper.toyyyyMM(time));
        } catch (Exception e) {
            holderView.tvDay.setText("**");
            holderView.tvYear.setText("****-**");
        }

        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_day)
        public TextView tvDay;

        @InjectView(id = R.id.tv_year)
        public TextView tvYear;

        @InjectView(id = R.id.tv_title)
        public TextView tvTitle;

        @InjectView(id = R.id.tv_title_sub)
        public TextView tvTitleSub;

        public HolderView(View view) {
            super(view);
        }
    }
}
