package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;

import java.util.List;

/**
 * Feedback photos: each item is a picture's file path, or "capture" for the add-a-photo cell.
 */
public class FeedBackPhotoAdapter extends BaseEmptyViewAdapter<String> {

    public FeedBackPhotoAdapter(Context ctx, List<String> list) {
        // Passing false means no empty message; the list always holds at least the "capture" cell.
        super(ctx, false, R.layout.item_feedback_photo, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // equals is called on the literal, so a null item goes to loadImg and does not throw.
        if ("capture".equals(item)) {
            // A recycled cell may still be loading a photo, which would cover the icon.
            Glide.with(mContext).clear(ivPhoto);
            ivPhoto.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            // The item is the picture's file path.
            GlideManager.loadImg(item, ivPhoto);
        }
    }
}
