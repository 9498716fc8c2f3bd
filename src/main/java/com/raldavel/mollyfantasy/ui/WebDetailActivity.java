/*
 * Opens a URL passed through the router in the shared web-view activity. An optional title and
 * share action come the same way. The base class reads its settings from the overridden hooks:
 * getUrl, needShare (taken from has_share) and needWebTitle, which is always true. initData
 * applies the router title only when it is non-empty. clickShare opens a share panel for WeChat
 * Moments and Weibo and reports the outcome in a dialog. onActivityResult passes results on to the
 * share SDK.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.EmptyUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.raldavel.mollyfantasy.base.BaseWebViewActivity;

@RouterActivity("web_detail")
public class WebDetailActivity extends BaseWebViewActivity {
    @RouterField("title")
    private String title;
    @RouterField("has_share")
    private boolean hasShare;
    @RouterField("url")
    private String url;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        // An empty or null title is skipped, so the activity keeps whatever title it already had.
        if (EmptyUtils.isNotEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected boolean needShare() {
        return hasShare;
    }

    @Override
    protected boolean needWebTitle() {
        return true;
    }

    @Override
    public void clickShare() {
        // Without a URL there is nothing to share, so the tap does nothing.
        if(EmptyUtils.isEmpty(url)){
            return;
        }
        // The same title fills the web card's title, its description, the share text and the
        // subject; it may be null if the router gave none.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        // Every share uses one fixed remote icon as its thumbnail, whatever the page shows.
        umWeb.setThumb(new UMImage(mContext, "https://static.host.example/static/images/icon.jpg"));
        umWeb.setDescription(title);
        // The panel offers exactly two targets: WeChat Moments and Sina Weibo.
        new ShareAction(mContext)
                .setDisplayList( SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .withText(title)
                .withSubject(title)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {

                        Log.d("UShare", "onStart");
                    }
                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                        Log.d("UShare", "onResult");
                        // The result is shown in a dialog; a cancelled share is only logged.
                        showMessageDialog("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                        Log.d("UShare", "onError");
                        // If the throwable has no message, the dialog text ends with "null".
                        showMessageDialog("分享失败：" + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                        Log.d("UShare", "onCancel");
                    }
                })
                .open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the share SDK, which uses it for shares that
        // return from another app.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
