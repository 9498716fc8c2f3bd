/*
 * Lists PlatformGiftCategoryEntity names in item_category_name rows. It uses the same layout as
 * the store-category list, and recycles each row through a HolderView stored in the view's tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftCategoryEntity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * Platform gift categories to pick from, by name.
 */
public class PlatformStoreCategoryAdapter extends MyBaseAdapter2<PlatformGiftCategoryEntity> {

    public PlatformStoreCategoryAdapter(Context ctx, List<PlatformGiftCategoryEntity> list) {
        // MyBaseAdapter2 keeps this very list reference, so changes the caller makes to it show
        // after notifyDataSetChanged.
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // Inflate and bind the holder only for a fresh row; a recycled row already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_category_name, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Only the category's name is shown; getItem returns the whole entity for click handling.
        holderView.tvName.setText(list.get(position).name);
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        public HolderView(View view) {
            super(view);
        }
    }
}
