/*
 * Fetches one launch advertisement from the public API, caches it and prefetches its image, then
 * later reads it back and opens it. downloadLaunchAd writes the first returned entry to the disk
 * cache under CACHE_LAUNCH_AD, or removes that key when nothing comes back. getLaunchAd reads the
 * same key, so a launch screen sees the ad fetched on an earlier call. goAdDetail picks a
 * destination from the ad's open type and URL, then reports the ad as read.
 */
package com.raldavel.mollyfantasy.hepler;

import android.content.Context;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.rallaria.router.Router;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.utils.IntentUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ADHelper {

    /**
     * Cache key shared by downloadLaunchAd, which writes or removes it, and getLaunchAd, which
     * reads it.
     */
    public static final String CACHE_LAUNCH_AD = "cache_launch_ad";

    public static void downloadLaunchAd() {
        // The request runs on the io scheduler, and onNext runs on the main thread. Each response
        // passes through HttpResultFunc before it reaches the subscriber.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .adList(1, 1, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseListResult<BannerEntity>>() {
                    @Override
                    public void onNext(BaseListResult<BannerEntity> tBaseResult) {
                        // Only the first entry is kept. An empty or null list clears the key, so
                        // an ad cached by an earlier call is not shown again.
                        if (EmptyUtils.isNotEmpty(tBaseResult.getData())) {
                            final BannerEntity bannerEntity = tBaseResult.getData().get(0);
                            CacheUtils.getInstance().put(CACHE_LAUNCH_AD, bannerEntity);
                            // Glide's blocking get() may not run on the main thread, so the
                            // prefetch runs on a new thread. It loads the image at original size
                            // to warm Glide's cache for the launch screen, and a failure is only
                            // printed.
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Glide.with(AppContext.getInstance())
                                                .load(bannerEntity.getThumbUrl())
                                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                                .get();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        } else {
                            CacheUtils.getInstance().remove(CACHE_LAUNCH_AD);
                        }
                    }
                });
    }

    /**
     * Returns null when nothing is cached or when the cached value cannot be read or cast to
     * BannerEntity. The exception is swallowed, so callers only need a null check.
     */
    public static BannerEntity getLaunchAd() {
        BannerEntity ad = null;
        try {
            ad = (BannerEntity) CacheUtils.getInstance().getSerializable(CACHE_LAUNCH_AD);
        } catch (Exception e) {

        }
        return ad;
    }

    /**
     * A null ad does nothing at all. Open type 1 stays inside the app, type 2 hands a URL to an
     * outside web intent, and any other type opens nothing. Every non-null ad is still reported as
     * read at the end.
     */
    public static void goAdDetail(Context context, BannerEntity ad) {
        if (ad != null) {
            if (ad.getOpenType() == 1) {
                if (EmptyUtils.isNotEmpty(ad.getOpenUrl().trim())) {
                    // A URL that begins with the router scheme plus "://" is routed to an in-app
                    // screen. Any other URL is loaded in the ad detail screen along with the ad's
                    // id, title and image.
                    if (ad.getOpenUrl().startsWith(Router.getScheme() + "://")) {
                        //内部链接
                        Router.startActivity(context, ad.getOpenUrl());
                    } else {
                        RouterHelper.getAdDetailActivityHelper()
                                .withAdId(ad.getId())
                                .withTitle(ad.getTitle())
                                .withAdUrl(ad.getOpenUrl())
                                .withImageUrl(ad.getThumbUrl())
                                .start(context);
                    }
                } else {
                    // With a blank URL, the ad detail screen gets a generated page address built
                    // from the ad id. The current time in milliseconds is placed after the
                    // fragment marker.
                    RouterHelper.getAdDetailActivityHelper()
                            .withAdId(ad.getId())
                            .withTitle(ad.getTitle())
                            .withAdUrl(String.format("https://static.app.example/static/mlhx/ad_detail.html?ad_id=%s#t=%s", ad.getId(), System.currentTimeMillis()))
                            .withImageUrl(ad.getThumbUrl())
                            .start(context);
                }
            } else if (ad.getOpenType() == 2) {
                // Unlike type 1, this check does not trim, so a URL made only of spaces is passed
                // to the web intent.
                if (EmptyUtils.isNotEmpty(ad.getOpenUrl())) {
                    IntentUtil.startWebIntent(context, ad.getOpenUrl());
                } else {
                    IntentUtil.startWebIntent(context, String.format("https://static.app.example/static/mlhx/ad_detail.html?ad_id=%s#t=%s", ad.getId(), System.currentTimeMillis()));
                }
            }
            // The read report goes out for every non-null ad, whatever its open type, and its
            // response is ignored.
            RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                    .adRead(ad.getId(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .subscribe(new SimpleDataSubscriber<BaseResult>() {
                        @Override
                        public void onNext(BaseResult baseResult) {

                        }
                    });
        }
    }
}
