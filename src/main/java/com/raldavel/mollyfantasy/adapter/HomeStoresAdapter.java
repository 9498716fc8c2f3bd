package com.raldavel.mollyfantasy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.StoreItemEntity;

import java.util.List;

/**
 * Nearby stores on the home page, in a sideways row: picture, name and distance.
 */
public class HomeStoresAdapter extends BaseQuickAdapter<StoreItemEntity, BaseViewHolder> {

    /**
     * Each row is inflated from item_home_store; data is held by the adapter as the list of stores
     * shown.
     */
    public HomeStoresAdapter(List<StoreItemEntity> data) {
        super(R.layout.item_home_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreItemEntity item) {
        GlideManager.loadImg(item.getIconUrl(), (ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getName());
        // As in the store list: over 1000 m in km with two decimals, 0 (unknown) hidden.
        if (item.getDistance() > 1000) {
            // Float division keeps the fraction, so 1534 m shows as "1.53km"; exactly 1000 m stays
            // on the metre branch as "1000m".
            helper.setText(R.id.tv_distance, String.format("%.2fkm", item.getDistance() / 1000f));
        } else {
            helper.setText(R.id.tv_distance, String.format("%sm", item.getDistance()));
        }
        // Set on every bind, so a recycled row that was hidden shows again once it gets a known
        // distance.
        helper.setVisible(R.id.tv_distance, item.getDistance() != 0);
    }
}
