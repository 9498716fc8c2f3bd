/*
 * Binds each store entity into the item_store row: loads its icon URL into the thumbnail with
 * GlideManager, then sets name, contact and an address made by joining province, city, county and
 * address text with no separator (a null part prints as "null"). It then formats the distance and
 * shows the distance label only when the distance is non-zero.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.StoreItemEntity;

import java.util.List;

public class StoreAdapter extends BaseEmptyViewAdapter<StoreItemEntity> {

    public StoreAdapter(Context ctx, List<StoreItemEntity> list) {
        super(ctx, R.layout.item_store, list);
    }

    @Override
    protected void convert(BaseViewHolder holderView, StoreItemEntity entity) {
        ImageView iv_thumb = holderView.getView(R.id.iv_thumb);
        GlideManager.loadImg(entity.getIconUrl(),iv_thumb);
        holderView.setText(R.id.tv_name, entity.getName())
                .setText(R.id.tv_phone, entity.getContact())
                .setText(R.id.tv_addess, String.format("%s%s%s%s", entity.getProvinceName(),entity.getCityName(),entity.getCountyName(),entity.getAddress()));

        // Distances above 1000 are divided by 1000 and shown with two decimals and a km suffix, so
        // 2500 gives "2.50km". A distance of exactly 1000 or less is printed as is with an m
        // suffix.
        if (entity.getDistance() > 1000){
            holderView.setText(R.id.tv_distance,String.format("%.2fkm",entity.getDistance() / 1000f));
        }else {
            holderView.setText(R.id.tv_distance,String.format("%sm",entity.getDistance()));
        }
        // A zero distance hides the label. The else branch restores visibility, so a reused row
        // that hid it for an earlier entity shows it again.
        if (entity.getDistance() == 0){
            holderView.setVisible(R.id.tv_distance,false);
        }else {
            holderView.setVisible(R.id.tv_distance,true);
        }
    }
}
