/*
 * Shows a four-page swipeable introduction built entirely in code, with no title bar. Three pages
 * are full-page, center-cropped images. The fourth wraps an image and an enter button in a
 * RelativeLayout, and that button opens the login screen and closes this one. The pages are
 * created once in initPagerViewer and handed to MyPagerAdapter, which adds and removes the same
 * View objects as the pager asks for them.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.annotation.inject.InjectView;

public class StartHelpActivity extends BaseActivity {

	public static Intent getIntent(Context ctx){
		Intent intent = new Intent(ctx, StartHelpActivity.class);
		return intent;
	}

	@InjectView(id = R.id.viewpager)
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPagerViewer();
	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start_help);
	}

	private void initPagerViewer() {
		ArrayList<View> list = new ArrayList<View>();

		// Each image fills its page, cropped from the center, over a background color of its own.
		ImageView fr1 = new ImageView(mActivity);
		fr1.setImageResource(R.drawable.start_help_1);
		fr1.setBackgroundColor(getResources().getColor(R.color.start_helper_background_1));
		fr1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		fr1.setScaleType(ImageView.ScaleType.CENTER_CROP);
		list.add(fr1);

		ImageView fr2 = new ImageView(mActivity);
		fr2.setImageResource(R.drawable.start_help_2);
		fr2.setBackgroundColor(getResources().getColor(R.color.start_helper_background_2));
		fr2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		fr2.setScaleType(ImageView.ScaleType.CENTER_CROP);
		list.add(fr2);

		ImageView fr3 = new ImageView(mActivity);
		fr3.setImageResource(R.drawable.start_help_3);
		fr3.setBackgroundColor(getResources().getColor(R.color.start_helper_background_3));
		fr3.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		fr3.setScaleType(ImageView.ScaleType.CENTER_CROP);
		list.add(fr3);

		// The last page layers the button over the image; RelativeLayout draws children in the
		// order added, so the button, added second, is on top.
		RelativeLayout homeLayout = new RelativeLayout(mActivity);
		ImageView fr4 = new ImageView(mActivity);
		fr4.setImageResource(R.drawable.start_help_4);
		fr4.setBackgroundColor(getResources().getColor(R.color.start_helper_background_4));
		fr4.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		fr4.setScaleType(ImageView.ScaleType.CENTER_CROP);
		homeLayout.addView(fr4);

		Button btnEnter = new Button(mActivity);
		btnEnter.setBackgroundResource(R.drawable.btn_start_helper_enter);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Keeps the button centered at the bottom, raised 80 pixels above the bottom edge.
		lp1.setMargins(0, 0, 0, 80);
		btnEnter.setLayoutParams(lp1);
		btnEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() takes the introduction off the back stack, so Back from the login
				// screen does not return here.
				startActivity(LoginActivity.getIntent(mActivity));
				mActivity.finish();
			}
		});
		homeLayout.addView(btnEnter);
		list.add(homeLayout);

		mViewPager.setAdapter(new MyPagerAdapter(list));
		// Starts on the first page.
		mViewPager.setCurrentItem(0);
	}

	/**
	 * Pages are keyed by the View itself: instantiateItem adds the list's view and returns it,
	 * isViewFromObject compares by identity, and destroyItem removes the same view by position.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		private List<View> list = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.removeView(list.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.addView(list.get(position));
			return list.get(position);
		}

		/**
		 * No pager state is kept across recreation: restoreState does nothing and saveState
		 * returns null.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}
}
