/*
 * Shows mall goods with a thumbnail, a name and a price line taken from whichever payment method
 * the item has. Unlike its sibling adapters, it calls the one-argument superclass constructor,
 * sets list itself, and overrides getCount so a null list counts as empty. Rows are recycled
 * through a StoreViewHolder kept in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MallGoodsItemEntity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class MallAdapter extends MyBaseAdapter2<MallGoodsItemEntity> {

    public MallAdapter(Context ctx, ArrayList<MallGoodsItemEntity> list) {
        // Only the context goes to the superclass, so list has to be assigned here before the
        // adapter is used.
        super(ctx);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_mall, null);
            holder = new StoreViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }
        MallGoodsItemEntity item = list.get(position);
        // imageFetcher is inherited from the superclass and loads item.image into the thumbnail.
        imageFetcher.attachImage(item.image, holder.ivThumb);
        holder.tvName.setText(item.name);
        // The payment methods are checked in a fixed order: cash, then points, then cash plus
        // points. Only the first non-null one is shown, so an item with price 12.5 in payMethod1
        // reads ￥12.50 even if payMethod2 is also set. If all three are null, the price text is
        // left untouched.
        if (item.payMethod1 != null) {
            holder.tvPrice.setText(String.format("￥%.2f", item.payMethod1.price));
        } else if(item.payMethod2 != null) {
            holder.tvPrice.setText(String.format("积分:%s", item.payMethod2.score));
        } else if(item.payMethod3 != null) {
            holder.tvPrice.setText(String.format("￥%.2f + 积分:%s", item.payMethod3.price, item.payMethod3.score));
        }

        return convertView;
    }

    static class StoreViewHolder extends ViewHolder {
        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        @InjectView(id = R.id.tv_price)
        public TextView tvPrice;

        public StoreViewHolder(View view) {
            super(view);
        }
    }
}
