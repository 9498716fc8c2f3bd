/*
 * Binds each machine entity into the item_store_machine row. Its image URL is first rewritten by
 * ImageUrlHelper.convertMiddleImageUrl and then loaded with GlideManager, and its name and a
 * per-round coin price are set as text.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.hepler.ImageUrlHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.MachineItemEntity;

import java.util.List;

public class StoreMachineAdapter extends BaseEmptyViewAdapter<MachineItemEntity> {

    public StoreMachineAdapter(Context ctx, List<MachineItemEntity> list) {
        super(ctx, R.layout.item_store_machine, list);
    }

    @Override
    protected void convert(BaseViewHolder holderView, MachineItemEntity entity) {
        ImageView iv_thumb = holderView.getView(R.id.iv_thumb);
        GlideManager.loadImg(ImageUrlHelper.convertMiddleImageUrl(entity.getImageUrl()),iv_thumb);
        // The %d pattern needs an integral coin value; a floating-point value would make
        // String.format throw.
        holderView.setText(R.id.tv_name, entity.getName())
                .setText(R.id.tv_coin, String.format("%d电子币/局", entity.getCoin()));
    }
}
