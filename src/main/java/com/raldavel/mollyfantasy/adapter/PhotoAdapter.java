/*
 * Loads each url of the list into the item_photo ImageView through GlideManager.
 */
package com.raldavel.mollyfantasy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;

import java.util.List;

/**
 * A strip of pictures from their urls.
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(List<String> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row shows whatever the url yields; the string is passed to GlideManager unchanged.
        GlideManager.loadImg(item, (ImageView) helper.getView(R.id.iv_photo));
    }
}
