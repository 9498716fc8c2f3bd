/*
 * Lists the stores that stock an item, showing name, address, phone and stock count, and
 * highlights any store whose isChooseed flag is set. The selection lives in the entities, not in
 * the adapter. Code that changes the flags therefore has to refresh the list before the new
 * highlight appears. Rows are recycled through a HolderView kept in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.StoreStockEntity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class MallStoreAdapter extends MyBaseAdapter2<StoreStockEntity> {

    public MallStoreAdapter(Context ctx, ArrayList<StoreStockEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_mall_store, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        StoreStockEntity item = list.get(position);
        holder.tvName.setText(item.storeName);
        holder.tvAddress.setText(item.address);
        holder.tvPhone.setText(item.tel);
        // The stock value is appended to the 库存: label, so a stock of 5 reads 库存:5.
        holder.tvInventory.setText("库存:" + item.stock);

        // Both branches set the check icon, the background and all four text colors, because a
        // recycled row may come from either state. A chosen store gets a fixed highlight fill with
        // white text.
        if (item.isChooseed) {
            holder.ivChecked.setVisibility(View.VISIBLE);
            holder.rlContent.setBackgroundColor(Color.parseColor("#ff9700"));

            holder.tvName.setTextColor(Color.WHITE);
            holder.tvPhone.setTextColor(Color.WHITE);
            holder.tvAddress.setTextColor(Color.WHITE);
            holder.tvInventory.setTextColor(Color.WHITE);
        } else {
            holder.ivChecked.setVisibility(View.GONE);
            // "#00000000" has zero alpha, which makes the background transparent. The text colors
            // come from color resources.
            holder.rlContent.setBackgroundColor(Color.parseColor("#00000000"));

            holder.tvName.setTextColor(ctx.getResources().getColor(R.color.text_blue));
            holder.tvPhone.setTextColor(ctx.getResources().getColor(R.color.text50));
            holder.tvAddress.setTextColor(ctx.getResources().getColor(R.color.text50));
            holder.tvInventory.setTextColor(ctx.getResources().getColor(R.color.text50));
        }


        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_checked)
        public ImageView ivChecked;
        @InjectView(id = R.id.rl_content)
        public ViewGroup rlContent;
        @InjectView(id = R.id.tv_address)
        public TextView tvAddress;
        @InjectView(id = R.id.tv_inventory)
        public TextView tvInventory;
        @InjectView(id = R.id.tv_name)
        public TextView tvName;
        @InjectView(id = R.id.tv_phone)
        public TextView tvPhone;

        public HolderView(View view) {
            super(view);
        }
    }
}
