/*
 * Binds each HomeFunctionModuleEntity to an item_home_function cell: its image URL goes through
 * GlideManager into iv_icon and its name into tv_name.
 */
package com.raldavel.mollyfantasy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.HomeFunctionModuleEntity;

import java.util.List;

/**
 * Home page entrances, five to a row: icon above name.
 */
public class HomeFunctionModuleAdapter extends BaseQuickAdapter<HomeFunctionModuleEntity, BaseViewHolder> {

    /**
     * A plain BaseQuickAdapter, so an empty list shows no empty message.
     */
    public HomeFunctionModuleAdapter(List<HomeFunctionModuleEntity> data) {
        super(R.layout.item_home_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFunctionModuleEntity item) {
        GlideManager.loadImg(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
    }
}
