/*
 * Pager adapter that shows one image page per banner and opens the banner detail screen when a
 * page is tapped. All the page views are built at once in the constructor, and the pager then adds
 * or removes those same views by position.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.BannerItemEntity;
import com.raldavel.mollyfantasy.ui.BannerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.net.image.ImageFetcher;

public class AdPagerAdapter extends PagerAdapter {

	private ImageFetcher imageFetcher;
	private List<ImageView> adViews;
	private Context ctx;
	
	public AdPagerAdapter(Context ctx, List<BannerItemEntity> ads) {
		this.ctx = ctx;
		imageFetcher = new ImageFetcher(ctx);
		adViews = new ArrayList<ImageView>();
		for (BannerItemEntity ad : ads) {
			// Each view shows the default picture until the fetched image is attached.
			ImageView adView = new ImageView(ctx);
			adView.setScaleType(ImageView.ScaleType.FIT_XY);
			adView.setImageResource(R.drawable.default_ad_pic);
			imageFetcher.attachImage(ad.image, adView);
			// The banner is stored on the view so the shared click logic can find which banner was
			// tapped.
			adView.setTag(ad);
			adView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BannerItemEntity ad = (BannerItemEntity) v.getTag();
					Intent i = BannerDetailActivity.getIntent(AdPagerAdapter.this.ctx, ad);
					AdPagerAdapter.this.ctx.startActivity(i);
				}
			});
			adViews.add(adView);
		}
	}
	
	@Override
	public int getCount() {
		return adViews == null ? 0 : adViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is found by position in the prebuilt list, not from the passed object.
		container.removeView(adViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView adView = adViews.get(position);
		container.addView(adView);
		return adView;
	}

}
