/*
 * Lists membership top-up packages, one row each, showing the description, the member price to two
 * decimals and the number of coins the package credits. Rows are recycled through a HolderView
 * kept in the view tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.MemberCardPackageEntity;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class MemberCardPackageAdapter extends MyBaseAdapter2<MemberCardPackageEntity> {
    public MemberCardPackageAdapter(Context ctx, List<MemberCardPackageEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_member_card_package, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        MemberCardPackageEntity entity = list.get(position);
        holder.tvDescription.setText(entity.desc);
        // %.2f needs a floating-point price and always prints two decimals, so 30.0 reads 会员价:
        // ￥30.00.
        holder.tvPrice.setText(String.format("会员价: ￥%.2f", entity.price));
        // %s accepts any coin type and prints it as text, so 100 reads 充值币数: 100.
        holder.tvCoin.setText(String.format("充值币数: %s", entity.coin));
        return convertView;
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_coin)
        public TextView tvCoin;

        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;

        @InjectView(id = R.id.tv_price)
        public TextView tvPrice;

        public HolderView(View view) {
            super(view);
        }
    }
}
