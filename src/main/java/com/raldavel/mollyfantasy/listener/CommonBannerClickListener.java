/*
 * Sends each tap on a banner item to an ad detail page. The tapped item's model is cast to
 * BannerEntity and passed to ADHelper.goAdDetail, together with the Context stored at
 * construction.
 */
package com.raldavel.mollyfantasy.listener;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.model.BannerEntity;

/**
 * BGABannerListener响应绑定
 * <p>
 */

public class CommonBannerClickListener implements BGABanner.Delegate {


    private Context ctx;

    public CommonBannerClickListener(Context ctx){
        this.ctx=ctx;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        // A model of any other non-null type makes this cast throw ClassCastException, so the
        // banner must only be filled with BannerEntity models.
        BannerEntity bannerEntity= (BannerEntity) model;
        ADHelper.goAdDetail(ctx,bannerEntity);
    }
}
