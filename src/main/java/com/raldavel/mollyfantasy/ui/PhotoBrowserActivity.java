/*
 * Full-screen swipeable browser for images passed as a JSON array string of URLs, opened at a
 * chosen index. onCreate parses the array and builds one zoomable ImageView per URL up front,
 * showing a placeholder until its fetch completes. A pager adapter then hands these prebuilt views
 * to the ViewPager by position. imageUrls and imageViews are filled in step, so the same position
 * refers to the same image in both.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.util.ArrayList;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetchListener;
import org.droidparts.net.image.ImageFetcher;
import org.json.JSONArray;
import org.json.JSONException;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 多图浏览
 */
public class PhotoBrowserActivity extends CustomTitleBarActivity {
	public static final String EXTRA_URL_LIST = "url_list";
	public static final String EXTRA_INDEX = "select_index";
	@InjectBundleExtra(key = EXTRA_INDEX)
	private int index = 0;
	@InjectBundleExtra(key = EXTRA_URL_LIST)
	private String urlList;
	@InjectView(id = R.id.view_pager)
	private ViewPager viewpager;
	@InjectDependency
	private ImageFetcher imageFetchManager;
	private ArrayList<String> imageUrls;
	private ArrayList<ImageView> imageViews;

	public static Intent getIntent(Context ctx, String urlList, int selectIndex) {
		Intent intent = new Intent(ctx, PhotoBrowserActivity.class);
		intent.putExtra(EXTRA_URL_LIST, urlList);
		intent.putExtra(EXTRA_INDEX, selectIndex);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A null or empty string skips all setup, so the pager gets no adapter.
		if (urlList != null && urlList.length() >= 1) {
			try {
				JSONArray jsonArray = new JSONArray(urlList);
				imageUrls = new ArrayList<String>();
				imageViews = new ArrayList<ImageView>();
				for (int i = 0; i < jsonArray.length(); i++) {
					imageUrls.add(jsonArray.getString(i));
					ImageView imageView = new ImageView(mActivity);
					imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					imageView.setImageResource(R.drawable.default_thumb);
					// PhotoViewAttacher adds pinch zoom to the view; it is updated once the bitmap
					// arrives so that it measures the new image rather than the placeholder.
					final PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
					imageFetchManager.attachImage(jsonArray.getString(i), imageView, null, 300, new ImageFetchListener() {

						@Override
						public void onFetchAdded(ImageView imageView, String imgUrl) {

						}

						@Override
						public void onFetchProgressChanged(ImageView imageView, String imgUrl, int kBTotal, int kBReceived) {

						}

						@Override
						public void onFetchFailed(ImageView imageView, String imgUrl, Exception e) {

						}

						@Override
						public void onFetchCompleted(ImageView imageView, String imgUrl, Bitmap bm) {
							mAttacher.update();
						}
					});
					imageViews.add(imageView);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			PagerAdapter adapter = new PagerAdapter() {
				@Override
				public int getCount() {
					return imageUrls.size();
				}

				@Override
				public boolean isViewFromObject(View arg0, Object arg1) {
					// Each page's key object is the view itself, because instantiateItem returns
					// the view.
					return arg0 == arg1;
				}

				@Override
				public void destroyItem(ViewGroup view, int position, Object object) {
					// This only detaches the view; it stays in imageViews and is added back when
					// its page is shown again.
					view.removeView(imageViews.get(position));
				}

				@Override
				public Object instantiateItem(ViewGroup view, int position) {
					ImageView adView = imageViews.get(position);
					view.addView(adView);
					return adView;
				}
			};
			viewpager.setAdapter(adapter);
			// An index outside the list, such as 5 with three images, leaves the pager on the
			// first page.
			if (index >= 0 && index < imageViews.size()) {
				viewpager.setCurrentItem(index);
			}
		}
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		setContentView(R.layout.activity_photo_browser);
	}

}
