/*
 * Shows a stored launch ad full screen under a transparent status bar and then moves on to the
 * main screen. initData reads the stored ad: with no ad, or when the image fails to load, it goes
 * straight to main; otherwise it reveals the skip countdown once the image is ready. Every way out
 * (countdown end, skip tap, ad tap, missing ad, failed load) goes through goMain. goMain starts
 * the main activity and finishes this one. downloadLaunchAd is called on each launch, whichever
 * branch ran.
 */
package com.raldavel.mollyfantasy.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.utils.StatusBarUtil;
import com.raldavel.mollyfantasy.widget.CountdownView;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("launch_ad")
public class LaunchAdActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;

    @Override
    protected int getLayout() {
        return R.layout.activity_launch_ad;
    }

    @Override
    protected boolean hasTransparencyStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.transparencyBar(mContext);
        StatusBarUtil.StatusBarLightMode(mContext);
        // Kept hidden until the ad image has loaded, so an absent ad or a failed load never shows
        // a skip button or starts the countdown.
        countDownView.setVisibility(View.GONE);
        countDownView.setText("跳过");
        countDownView.setOnFinishAction(() -> goMain());
        countDownView.setOnClickListener(view -> {
            countDownView.stop();
            goMain();
        });
    }

    @Override
    protected void initData() {
        BannerEntity adEntity = ADHelper.getLaunchAd();
        if (adEntity != null) {
            Glide.with(mContext)
                    .load(adEntity.getThumbUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            goMain();
                            // Returning false leaves the failure to Glide's normal handling on the
                            // target. Navigation to main has already been started.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            countDownView.setVisibility(View.VISIBLE);
                            countDownView.setAnimation();
                            // The ad becomes clickable only after its image is on screen.
                            ivImage.setOnClickListener(v -> {
                                BaseEvent.CommonEvent event = BaseEvent.CommonEvent.LAUNCH_AD_CLICK;
                                event.setObject(adEntity);
                                // Posted sticky because this activity finishes at once. A
                                // subscriber that registers later still receives the ad object
                                // carried by the shared event constant.
                                EventBus.getDefault().postSticky(event);
                                countDownView.stop();
                                goMain();
                            });
                            return false;
                        }
                    })
                    .into(ivImage);
        } else {
            goMain();
        }
        ADHelper.downloadLaunchAd();
    }

    private void goMain() {
        RouterHelper.getMainActivityHelper().start(mContext);
        // Finishing removes the ad screen from the back stack, so Back from the main screen does
        // not return here.
        finish();
    }
}
