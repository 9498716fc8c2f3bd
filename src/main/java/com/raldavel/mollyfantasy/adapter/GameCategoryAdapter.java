/*
 * Shows each GameCategoryEntity as an item_game_category cell with its name and description.
 * getView inflates a cell only when no recycled view is offered, storing a HolderView in the tag
 * so later calls reuse it.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameCategoryEntity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * Game categories in the game centre grid: name and description.
 */
public class GameCategoryAdapter extends MyBaseAdapter2<GameCategoryEntity> {

    public GameCategoryAdapter(Context ctx, List<GameCategoryEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_category, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            // A recycled view carries the HolderView set in the inflate branch.
            holderView = (HolderView) convertView.getTag();
        }
        GameCategoryEntity entity = list.get(position);
        // Both texts are set on every call, so a recycled cell never keeps the previous category's
        // text.
        holderView.tvName.setText(entity.name);
        holderView.tvDescription.setText(entity.description);
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;

        public HolderView(View view) {
            super(view);
        }
    }
}
