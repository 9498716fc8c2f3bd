/*
 * Binds each StoreItem into a recycled item_store_item row. It attaches the picture through the
 * inherited imageFetcher, then fills name, description, address and a distance label formatted by
 * size. Each row's holder is stored in the view's tag, so rebinding a recycled row only resets its
 * contents.
 */
package com.raldavel.mollyfantasy.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyBaseAdapter2;
import com.raldavel.mollyfantasy.api.result.entity.StoreItem;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * Store list of the older screens (ListView over StoreItem): picture, name, description, address and
 * distance; the newer adapter.StoreAdapter is the RecyclerView one over StoreItemEntity.
 */
public class StoreAdapter extends MyBaseAdapter2<StoreItem> {

    public StoreAdapter(Context ctx, List<StoreItem> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_store_item, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        StoreItem item = list.get(position);
        // imageFetcher is inherited from MyBaseAdapter; the picture is attached by url to this
        // row's ImageView.
        imageFetcher.attachImage(item.img, holderView.ivThumb);
        holderView.tvName.setText(item.name);
        holderView.tvDesc.setText(item.desc);
        holderView.tvAddress.setText(item.address);
        // As in the newer store list: over 1000 m in km with two decimals, 0 (unknown) hidden.
        if (item.distance > 1000) {
            // distance is in metres and formatted as a floating-point value. For example 1500
            // becomes "1.50km". A value of exactly 1000 is not over the bound and stays "1000m".
            holderView.tvDistance.setText(String.format("%.2fkm", item.distance / 1000));
        } else {
            // Metres are shown without decimals, e.g. 850 gives "850m". Both formats use the
            // device's default locale.
            holderView.tvDistance.setText(String.format("%.0fm", item.distance));
        }
        // Visibility is set on every bind, so a recycled row that hid its label for 0 shows it
        // again for a real distance.
        holderView.tvDistance.setVisibility(item.distance == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        @InjectView(id = R.id.tv_desc)
        public TextView tvDesc;

        @InjectView(id = R.id.tv_address)
        public TextView tvAddress;

        @InjectView(id = R.id.tv_distance)
        public TextView tvDistance;

        public HolderView(View view) {
            super(view);
        }
    }
}
