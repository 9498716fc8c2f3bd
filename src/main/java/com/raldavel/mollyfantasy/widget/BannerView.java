/*
 * Builds two children in code: a full-size ViewPager and, aligned to the bottom edge over it, a
 * horizontal row of dot images. setData gives the pager a new adapter and rebuilds one dot per
 * banner. The view listens to its own pager, so onPageSelected moves the highlighted dot.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.BannerItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.util.ResourceUtils;

/**
 * Banner pager: one page per banner (a tap opens the banner's detail, see AdPagerAdapter) with a
 * row of dots at the bottom following the shown page.
 */
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout llPin;
    /**
     * Dots in page order. Index i matches pager position i, which onPageSelected relies on.
     */
    private List<ImageView> pinViews = new ArrayList<ImageView>();

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // A fixed id lets the pager save and restore its position with the view state.
        viewPager.setId(R.id.view_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        llPin = new LinearLayout(context);
        llPin.setOrientation(LinearLayout.HORIZONTAL);
        llPin.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Added after the pager, so the dots are drawn above the banners.
        addView(llPin, lp);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows the banners from the first one; an empty list leaves the view blank.
     */
    public void setData(List<BannerItemEntity> banners) {
        // The list must not be null, since its size is read right after the adapter takes it.
        viewPager.setAdapter(new AdPagerAdapter(getContext(), banners));
        llPin.removeAllViews();
        pinViews.clear();
        // Dots are 6 dp with 5 dp margins on every side, so neighbouring dots sit 10 dp apart.
        int size = ResourceUtils.dpToPx(getContext(), 6);
        int margin = ResourceUtils.dpToPx(getContext(), 5);
        for (int i = 0; i < banners.size(); i++) {
            ImageView pinView = new ImageView(getContext());
            // Only the first dot starts highlighted (pin_1), matching the pager's start at
            // position 0.
            pinView.setImageResource(i == 0 ? R.drawable.pin_1 : R.drawable.pin_2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            llPin.addView(pinView, lp);
            pinViews.add(pinView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pinViews.size(); i++) {
            // Every dot is reset, not just the old and new ones. This way no highlight is left
            // behind after a jump over several pages.
            pinViews.get(i).setImageResource(i == position ? R.drawable.pin_1 : R.drawable.pin_2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
