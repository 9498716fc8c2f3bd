/*
 * Binds each GamesEntity to an item_games row: its image URL goes through GlideManager into
 * iv_image and its display name into tv_name.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.GamesEntity;

import java.util.List;

/**
 * Game entries of the games tab: the entry's picture and name.
 */
public class GamesAdapter extends BaseEmptyViewAdapter<GamesEntity> {

    public GamesAdapter(Context ctx, List<GamesEntity> list) {
        // Passes no isEmpty flag, so an empty list shows the default empty message.
        super(ctx, R.layout.item_games, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GamesEntity item) {
        GlideManager.loadImg(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getDisplayName());
    }
}
