/*
 * Full-screen pager for browsing a list of images. The router injects a JSON array of image URLs
 * and a start index. initView parses them, installs an inner PagerAdapter that builds one zoomable
 * PhotoView per page and loads it with Glide, then jumps to index. onPageSelected keeps the
 * "current/total" counter in step with the pager.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.reflect.TypeToken;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.utils.GsonUtils;
import com.raldavel.mollyfantasy.utils.StatusBarUtil;

import java.util.List;

@RouterActivity(value = "photo_brows")
public class PhotoBrowsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * A JSON array of image URL strings, parsed into imageList in initView.
     */
    @RouterField("images")
    private String imagesJson;
    /**
     * Zero-based start page. It defaults to 0 when the router gives no value.
     */
    @RouterField("index")
    private int index = 0;

    private List<String> imageList;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_page)
    TextView tvPage;


    @Override
    protected int getLayout() {
        return R.layout.activity_photo_brows;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.transparencyBar(mContext);
        // imageList must be set before the adapter is attached, because getCount and
        // instantiateItem both read it.
        imageList = GsonUtils.fromJsonString(imagesJson, new TypeToken<List<String>>() {
        }.getType());

        // Sets a 15 dp gap between pages in pixels. For example, a density of 3 gives 45 px.
        viewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(this);
        // The counter is one-based. For index 0 and 5 images it reads "1/5".
        tvPage.setText(String.format("%d/%d", index + 1, imageList.size()));
    }

    @Override
    protected boolean hasTransparencyStatusBar() {
        return true;
    }


    public class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 when parsing produced no list, so an empty pager is shown instead of
            // failing.
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so plain identity
            // decides ownership.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(mContext);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideManager.loadImg(imageList.get(position), view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same PhotoView that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updates the counter for the new page. For example, position 2 of 5 shows "3/5".
        tvPage.setText(String.format("%d/%d", position + 1, imageList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        mContext.finish();
    }
}
