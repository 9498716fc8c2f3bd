/*
 * Binds each ActivityEntity to an item_activity_information row: its image URL goes through
 * GlideManager into iv_image and its intro into tv_intro. The empty-list message comes from
 * BaseEmptyViewAdapter.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.ActivityEntity;

import java.util.List;

/**
 * 活动资讯: the activity's picture with its introduction below.
 */
public class ActivityInformationAdapter extends BaseEmptyViewAdapter<ActivityEntity> {

    public ActivityInformationAdapter(Context ctx, List<ActivityEntity> list) {
        super(ctx, R.layout.item_activity_information, list);
    }

    /**
     * With isEmpty false no empty message is set, so an empty list shows nothing.
     */
    public ActivityInformationAdapter(Context ctx, boolean isEmpty, List<ActivityEntity> list) {
        super(ctx, isEmpty, R.layout.item_activity_information, list);
    }

    @Override
    protected void convert(BaseViewHolder holderView, ActivityEntity entity) {
        GlideManager.loadImg(entity.getImageUrl(), (ImageView) holderView.getView(R.id.iv_image));
        holderView.setText(R.id.tv_intro, entity.getIntro());
    }
}
