/*
 * Binds each integral task entry to the item_integral_task row. It loads the task icon through
 * GlideManager, fills in the title, intro and score text, and toggles the completion marker
 * against the add icon. List storage and empty-view handling come from BaseEmptyViewAdapter.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.IntegralTaskEntity;

import java.util.List;

public class IntegralTaskAdapter extends BaseEmptyViewAdapter<IntegralTaskEntity>{



    public IntegralTaskAdapter(Context context, List<IntegralTaskEntity> data) {
        super(context, R.layout.item_integral_task, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, IntegralTaskEntity integralTaskEntity) {
        GlideManager.loadImg(integralTaskEntity.getIconUrl(), (ImageView) viewHolder.getView(R.id.iv_icon));
        // The score is placed after a literal plus sign, so a score of 20 shows as +20 followed by
        // the 莫莉豆 suffix.
        viewHolder.setText(R.id.tv_title,integralTaskEntity.getTitle())
                .setText(R.id.tv_description,integralTaskEntity.getIntro())
                .setText(R.id.tv_integral,String.format("+%s莫莉豆",integralTaskEntity.getScore()));

        // Only a complete value of exactly 1 counts as done; any other value, such as 0 or 2,
        // shows the add icon. tv_complete is set INVISIBLE rather than GONE, so it still keeps its
        // space in the row.
        if(integralTaskEntity.getComplete()==1){
            viewHolder.getView(R.id.tv_complete).setVisibility(View.VISIBLE);
            viewHolder.setVisible(R.id.iv_add,false);
        }else{
            viewHolder.getView(R.id.tv_complete).setVisibility(View.INVISIBLE);
            viewHolder.setVisible(R.id.iv_add,true);
        }

    }
}
