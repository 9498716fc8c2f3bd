/*
 * Shows an ad's page in a web view, lets the user share it, and reports a successful share for a
 * logged-in user. All content comes from router extras: title, image_url, ad_url and ad_id.
 * Nothing is fetched, so initData is empty. The ad URL is both the page getUrl loads and the
 * shared link, and the title, with a fallback, is used for the toolbar and the share card. Unlike
 * the activity detail screen, sharing needs no prior request and works as soon as the screen
 * opens.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseWebViewActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.hepler.ImageUrlHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("ad_detail")
public class AdDetailActivity extends BaseWebViewActivity {

    @RouterField("title")
    private String title;
    @RouterField("image_url")
    private String imageUrl;
    @RouterField("ad_url")
    private String adUrl;
    @RouterField("ad_id")
    private int adId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An empty or null title falls back to a fixed toolbar label.
        setTitle(TextUtils.isEmpty(title) ? "广告详细" : title);
        Log.e("xxx", adUrl);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getUrl() {
        // The page address comes straight from the ad_url extra, unchanged.
        return adUrl;
    }

    @Override
    protected boolean needShare() {
        return true;
    }

    @Override
    protected boolean needWebTitle() {
        return false;
    }

    @Override
    public void clickShare() {
        // Without an ad URL there is no link to share, so the panel is not opened.
        if (EmptyUtils.isEmpty(adUrl)) {
            return;
        }

        UMWeb web = new UMWeb(adUrl);
        String shareTitle = "";
        // Same fallback rule as the toolbar title but with its own text. The result serves as
        // title, description, text and subject of the share.
        if (TextUtils.isEmpty(title)) {
            shareTitle = "广告分享";
        } else {
            shareTitle = title;
        }
        web.setTitle(shareTitle);//标题
        // A fixed icon is used when image_url is empty; otherwise the small variant from
        // ImageUrlHelper.
        UMImage image = new UMImage(mContext, StringUtils.isEmpty(imageUrl) ? "https://static.app.example/static/images/icon.jpg" : ImageUrlHelper.convertSmallImageUrl(imageUrl));//缩略图

        web.setThumb(image);  //缩略图
        web.setDescription(shareTitle);//描述

        // Only WEIXIN_CIRCLE and SINA are offered; on success a message is shown and shareSeccess
        // reports the share.
        new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .withText(shareTitle)
                .withSubject(shareTitle)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Log.d("UShare", "onStart");

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showMessageDialog("分享成功");
                        AdDetailActivity.this.shareSeccess(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.d("UShare", "onError");
                        showMessageDialog("分享失败：" + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Log.d("UShare", "onCancel");

                    }
                })
                .open();
    }

    public void shareSeccess(SHARE_MEDIA platform) {
        // The report is sent only for a logged-in user. The platform codes are WEIXIN 1,
        // WEIXIN_CIRCLE 2, QQ 3 and SINA 4, and any other platform stays at 1.
        if (UserCenter.getInstance().isLogin()) {
            int pid = 1;
            switch (platform) {
                case WEIXIN:
                    pid = 1;
                    break;
                case WEIXIN_CIRCLE:
                    pid = 2;
                    break;
                case QQ:
                    pid = 3;
                    break;
                case SINA:
                    pid = 4;
                    break;
            }

            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .shareTask(String.valueOf(adId), adUrl, pid, 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseResult>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseResult>() {
                        @Override
                        public void onNext(BaseResult result) {
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so a share that returns through another app can
        // deliver its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
