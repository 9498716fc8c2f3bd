/*
 * Image carousel: a ViewPager of URL-loaded images with a row of dot indicators beneath it.
 * setData builds the pager adapter and one dot per URL, and the page-change callback moves the
 * highlighted dot to the selected page. The dot list exists only after setData has run with at
 * least one URL.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldavel.mollyfantasy.R;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.ResourceUtils;

public class ImageScrollView extends RelativeLayout implements
		ViewPager.OnPageChangeListener {
	protected ViewPager viewPager;
	private LinearLayout llPin;
	private Context ctx;
	private List<String> urls;
	private ArrayList<ImageView> pinViews;

	public ImageScrollView(Context context) {
		super(context);
		initWidthContext(context);
	}

	public ImageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWidthContext(context);
	}

	public ImageScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWidthContext(context);
	}

	protected void initWidthContext(Context context) {
		this.ctx = context;
		LayoutInflater.from(context).inflate(R.layout.image_scroll_view, this, true);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		llPin = (LinearLayout) findViewById(R.id.ll_pin);
		// This view listens to its own pager so the dots follow page changes.
		viewPager.setOnPageChangeListener(this);
	}
	
	public void setData(List<String> urls) {
		// A null or empty list is ignored, and any earlier pages and dots are kept.
		if (urls == null || urls.size() < 1) {
			return;
		}
		this.urls = urls;
		ImagePagerAdapter adapter = new ImagePagerAdapter(ctx, urls);
		viewPager.setAdapter(adapter);
		initPin();
	}

	/**
	 * Old dots are cleared first so repeated setData calls do not add to the row.
	 */
	private void initPin() {
		llPin.removeAllViews();
		pinViews = new ArrayList<ImageView>();
		for (String s : urls) {
			ImageView pinView = new ImageView(ctx);
			pinView.setImageResource(R.drawable.pin_2);
			// Each dot is 6dp square with a 5dp margin on every side.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ResourceUtils.dpToPx(ctx, 6), ResourceUtils.dpToPx(ctx, 6));
			lp.setMargins(ResourceUtils.dpToPx(ctx, 5), ResourceUtils.dpToPx(ctx, 5), ResourceUtils.dpToPx(ctx, 5), ResourceUtils.dpToPx(ctx, 5));
			pinView.setLayoutParams(lp);
			pinViews.add(pinView);
			llPin.addView(pinView);
		}
		if (pinViews.size() > 0) {
			// The first page shows first, so its dot starts out highlighted.
			pinViews.get(0).setImageResource(R.drawable.pin_1);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Resetting every dot before highlighting one ensures only a single dot is highlighted at
		// a time.
		for (ImageView pinView : pinViews) {
			pinView.setImageResource(R.drawable.pin_2);
		}
		// Dot positions match page positions because both lists come from the same URLs in the
		// same order.
		pinViews.get(position).setImageResource(R.drawable.pin_1);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Same page handling as a plain image pager, but the tag holds the URL and tapping a page does
	 * nothing.
	 */
	class ImagePagerAdapter extends PagerAdapter {

		private ImageFetcher imageFetcher;
		private List<ImageView> adViews;
		private Context ctx;

		public ImagePagerAdapter(Context ctx, List<String> urls) {
			this.ctx = ctx;
			imageFetcher = new ImageFetcher(ctx);
			adViews = new ArrayList<ImageView>();
			for (String url : urls) {
				ImageView adView = new ImageView(ctx);
				adView.setScaleType(ImageView.ScaleType.FIT_XY);
				adView.setImageResource(R.drawable.default_ad_pic);
				imageFetcher.attachImage(url, adView);
				adView.setTag(url);
				adViews.add(adView);
			}
		}

		@Override
		public int getCount() {
			return adViews == null ? 0 : adViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(adViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are prebuilt, so the same view is added again whenever the pager asks for it.
			ImageView adView = adViews.get(position);
			container.addView(adView);
			return adView;
		}
	}
}
