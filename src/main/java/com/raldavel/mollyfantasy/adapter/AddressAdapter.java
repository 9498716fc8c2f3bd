/*
 * Shows a list of addresses and highlights the one whose isChooseed flag is set. The adapter reads
 * each entity's flag on every bind but never changes it, so callers change the selection by
 * setting isChooseed on the list entries and refreshing the adapter. Each row combines name, phone
 * and a one-line address built from province, city, area and street fields.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.AddressItemEntity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class AddressAdapter extends MyBaseAdapter2<AddressItemEntity> {

    /**
     * This calls the context-only super constructor and assigns the inherited list field directly,
     * so the list may be null.
     */
    public AddressAdapter(Context ctx, ArrayList<AddressItemEntity> list)
    {
        super(ctx);
        this.list = list;
    }

    @Override
    public int getCount()
    {
        // A null list gives an empty view with zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_my_address, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        AddressItemEntity item = list.get(position);
        holderView.tvName.setText(item.name);
        holderView.tvPhone.setText(item.tel);
        // String.format prints a null %s argument as the text "null", so a missing area is
        // replaced by an empty string. The replacement is written back into the entity itself.
        if (item.areaName == null) {
            item.areaName = "";
        }
        // For example, province "A", city "B", area null and address "C" give "ABC".
        holderView.tvAddress.setText(String.format("%s%s%s%s",
                item.provinceName, item.cityName, item.areaName, item.address));

        // Both branches set every colour and the check icon's visibility. A recycled row would
        // otherwise keep the styling of the address it showed before.
        if (item.isChooseed) {
            holderView.rlContent.setBackgroundColor(Color.parseColor("#ff9700"));
            holderView.tvName.setTextColor(Color.WHITE);
            holderView.tvPhone.setTextColor(Color.WHITE);
            holderView.tvAddress.setTextColor(Color.WHITE);
            holderView.ivChecked.setVisibility(View.VISIBLE);
        } else {
            // #00000000 is fully transparent, so unselected rows show the background behind them.
            holderView.rlContent.setBackgroundColor(Color.parseColor("#00000000"));
            holderView.tvName.setTextColor(ctx.getResources().getColor(R.color.text50));
            holderView.tvPhone.setTextColor(ctx.getResources().getColor(R.color.text50));
            holderView.tvAddress.setTextColor(ctx.getResources().getColor(R.color.text50));
            holderView.ivChecked.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * This is static because it uses no state from the adapter.
     */
    static class HolderView extends ViewHolder{

        @InjectView(id=R.id.tv_name)
        public TextView tvName;

        @InjectView(id=R.id.tv_phone)
        public TextView tvPhone;

        @InjectView(id=R.id.tv_address)
        public TextView tvAddress;

        @InjectView(id=R.id.iv_checked)
        public ImageView ivChecked;

        @InjectView(id=R.id.rl_content)
        public ViewGroup rlContent;

        public HolderView(View view) {
            super(view);
        }
    }
}
