/*
 * Lists information articles. Each row shows the article's title and description, a date made from
 * its seconds timestamp, and an icon that depends on whether the article belongs to a store. Rows
 * reuse a HolderView kept in the view's tag, so each bind must set every field again.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.InformationItemEntity;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class ArticleAdapter extends MyBaseAdapter2<InformationItemEntity> {

    public ArticleAdapter(Context ctx, ArrayList<InformationItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_infomation, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        InformationItemEntity entity = list.get(position);
        holderView.tvTitle.setText(entity.title);
        holderView.tvDescription.setText(entity.description);

        try {
            // The timestamp is text holding seconds, so it is multiplied by 1000 to get epoch
            // milliseconds before the two DateTimeHelper formatters run.
            long time = Long.valueOf(entity.time) * 1000l;
            holderView.tvDay.setText(DateTimeHelper.todd(time));
            holderView.tvYear.setText(DateTimeHelper.toyyyyMM(time));
        } catch (Exception e) {
            holderView.tvDay.setText("**");
            holderView.tvYear.setText("****-**");
        }

        // A storeId of 0 or less selects the platform_information drawable, and any positive id
        // selects store_information. An id of 1 therefore counts as a store article.
        if (entity.storeId < 1) {
            holderView.ivType.setImageResource(R.drawable.platform_information);
        } else {
            holderView.ivType.setImageResource(R.drawable.store_information);
        }

        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_day)
        public TextView tvDay;

        @InjectView(id = R.id.tv_year)
        public TextView tvYear;

        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;

        @InjectView(id = R.id.tv_title)
        public TextView tvTitle;

        @InjectView(id = R.id.iv_type)
        public ImageView ivType;

        public HolderView(View view) {
            super(view);
        }
    }
}
