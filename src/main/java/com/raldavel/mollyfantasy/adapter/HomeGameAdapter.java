/*
 * Binds each GamesEntity to an item_home_game cell, filling the same image and display name as
 * GamesAdapter but in the home page layout.
 */
package com.raldavel.mollyfantasy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.GamesEntity;

import java.util.List;

/**
 * Game entries on the home page, two to a row: picture and name.
 */
public class HomeGameAdapter extends BaseQuickAdapter<GamesEntity, BaseViewHolder> {

    /**
     * No empty view is set, so with no games the section simply has no cells.
     */
    public HomeGameAdapter(List<GamesEntity> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GamesEntity item) {
        GlideManager.loadImg(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getDisplayName());
    }
}
