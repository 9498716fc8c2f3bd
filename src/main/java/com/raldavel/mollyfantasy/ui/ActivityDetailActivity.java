/*
 * Displays one activity record in a web view, loads the same record through the API for sharing,
 * reports it as read, and reports a successful share for a logged-in user. initData fires two
 * independent requests: loadData stores the entity that clickShare needs, and activityRead sends
 * the read report and ignores its reply. getUrl builds the page address and also caches it in url,
 * which both the shared link and the share-task report reuse. A share tapped before loadData
 * finishes does nothing, because clickShare returns while the entity is still null.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseWebViewActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.hepler.ImageUrlHelper;
import com.raldavel.mollyfantasy.model.ActivityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("activity_detail")
public class ActivityDetailActivity extends BaseWebViewActivity {

    /**
     * Filled from the router's activity_id extra; it keys the page address, both API calls and the
     * share-task report.
     */
    @RouterField("activity_id")
    private int activityId;
    /**
     * Null until informationDetail replies; clickShare checks for that before building a share.
     */
    private ActivityEntity activityEntity;
    /**
     * Set only as a side effect of getUrl, then read by clickShare and shareSeccess.
     */
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        loadData();
        activityRead();
    }

    @Override
    protected boolean needShare() {
        return true;
    }

    @Override
    protected boolean needWebTitle() {
        return true;
    }

    @Override
    protected String getUrl() {
        // Appending the millisecond clock after '#' makes every built address differ, for example
        // id 42 gives information_id=42# followed by the clock. The fragment is not sent in the
        // HTTP request, so the server query stays the same.
        url = "https://static.app.example/static/mlhx/information_detail.html?information_id=" + activityId + "#" + System.currentTimeMillis();
        return url;

    }


    private void loadData() {
        // Runs on the io scheduler, delivers on the main thread, unwraps the reply with
        // HttpResultFunc, and stops at DESTROY so a late reply is not stored.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .informationDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<ActivityEntity>>())
                .compose(this.<BaseObjectResult<ActivityEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<ActivityEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<ActivityEntity> result) {
                        activityEntity = result.getData();
                    }
                });
    }

    private void activityRead() {
        // Unlike loadData, this call is not bound to the lifecycle and its reply is discarded, so
        // it only reports the visit.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .activityRead(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                    }
                });
    }

    @Override
    public void clickShare() {
        if (activityEntity == null) {
            return;
        }
        String content = "";
        // The description and subject use at most the first 36 characters of the intro: a
        // 50-character intro gives 36, a 20-character one is used whole. The full intro still
        // becomes the title and text.
        if (activityEntity.getIntro().length() > 36) {
            content = activityEntity.getIntro().substring(0, 36);
        } else {
            content = activityEntity.getIntro();
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(activityEntity.getIntro());//标题
        // Falls back to a fixed icon when the entity has no image, otherwise uses the small
        // variant of its image URL from ImageUrlHelper.
        UMImage image = new UMImage(mContext, StringUtils.isEmpty(activityEntity.getImageUrl()) ? "https://static.app.example/static/images/icon.jpg" : ImageUrlHelper.convertSmallImageUrl(activityEntity.getImageUrl()));//缩略图
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // Only WEIXIN_CIRCLE and SINA are offered in the panel; a success shows a message and then
        // reports the share through shareSeccess.
        new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .withText(activityEntity.getIntro())
                .withSubject(content)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Log.d("UShare", "onStart");

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showMessageDialog("分享成功");
                        ActivityDetailActivity.this.shareSeccess(platform);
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

    /**
     * Sends the share report only when a user is logged in; otherwise nothing happens.
     */
    public void shareSeccess(SHARE_MEDIA platform) {
        if (UserCenter.getInstance().isLogin()) {
            int pid = 1;
            // Maps the platform to a code: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3, SINA 4; any other
            // platform keeps the starting value 1.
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
                    .shareTask(String.valueOf(activityId), url, pid, 2, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseResult>())
                    .compose(this.<BaseResult>bindUntilEvent(ActivityEvent.DESTROY))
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
