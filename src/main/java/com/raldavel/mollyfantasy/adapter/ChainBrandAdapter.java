/*
 * List adapter over MyBaseAdapter2 that shows each StoreBrandEntity as an item_chain_brand cell
 * with its logo and name. getView inflates a cell only when no recycled view is offered and keeps
 * a HolderView in the view's tag, so later calls reuse the injected views. The logo comes through
 * the imageFetcher of the base class.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.StoreBrandEntity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * Store brands in a grid: logo above name.
 */
public class ChainBrandAdapter extends MyBaseAdapter2<StoreBrandEntity> {

    public ChainBrandAdapter(Context ctx, List<StoreBrandEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // Inflating with a null parent means the inflater applies no layout params from the cell's
        // root.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_chain_brand, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        StoreBrandEntity entity = list.get(position);
        // The default picture stays until the logo has loaded (or when it fails).
        holderView.ivLogo.setImageResource(R.drawable.default_thumb);
        imageFetcher.attachImage(entity.logo, holderView.ivLogo);
        holderView.tvName.setText(entity.name);
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_logo)
        public ImageView ivLogo;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        public HolderView(View view) {
            super(view);
        }
    }
}
