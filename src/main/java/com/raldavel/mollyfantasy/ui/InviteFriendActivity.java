/*
 * Shows an invite screen with a QR code of the user's invite link, an optional task description
 * from the server, and four buttons that share that same link through the share SDK. In initView
 * the default link is replaced by the logged-in user's own link before the QR code is drawn, so
 * the QR code and every later share use one value. The task request runs on an IO thread, delivers
 * on the main thread and is dropped once the activity is destroyed. onActivityResult hands results
 * to UMShareAPI so a share started here can report back to its listener.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallaria.router.RouterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.model.IntegralTaskEntity;
import com.raldavel.mollyfantasy.utils.QRCodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("invite_friend")
public class InviteFriendActivity extends BaseToolBarActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_description)
    TextView tvDesc;

    /**
     * Default link for guests. For a logged-in user, initView overwrites it before the QR code is
     * made, and share reads it at click time.
     */
    private String inviteUrl = "https://static.app.example/static/mlhx/invite.html";

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only a logged-in user gets a personal link and the task description request; a guest
        // keeps the default link and the description view stays as the layout left it.
        if (UserCenter.getInstance().isLogin()) {
            inviteUrl = UserCenter.getInstance().getUserEntity().getInviteUrl();
            loadTaskInfo();
        }
        try {
            // Encodes the current link at size 300. A null bitmap or any exception leaves the
            // image view unchanged instead of stopping the screen from opening.
            Bitmap bitmap = QRCodeUtils.createQRCode(inviteUrl, 300);
            if (bitmap != null) {
                ivQrcode.setImageBitmap(bitmap);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the INVITE_FRIEND task and runs the response through HttpResultFunc before onNext.
     * bindUntilEvent(DESTROY) drops a late response, so the text view is never touched after the
     * screen is gone.
     */
    private void loadTaskInfo() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .taskDetail("INVITE_FRIEND")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<IntegralTaskEntity>>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<IntegralTaskEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<IntegralTaskEntity> result) {
                        IntegralTaskEntity entity = result.getData();
                        // Only an enable value of exactly 1 shows the intro text. Any other value,
                        // for example 0, hides the description so no blank gap remains.
                        if (entity.getEnable() == 1) {
                            tvDesc.setVisibility(View.VISIBLE);
                            tvDesc.setText(entity.getIntro());
                        } else {
                            tvDesc.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Each of the four buttons selects one platform. All of them go through share with the same
     * inviteUrl.
     */
    @OnClick({R.id.tv_wechat, R.id.tv_moments, R.id.tv_weibo, R.id.tv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_moments:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * Builds a web card from inviteUrl with a fixed title, thumbnail and description, then starts
     * the share on the chosen platform. The listener only logs start and cancel. Success and error
     * each open a dialog, and the error dialog appends the throwable's message.
     */
    private void share(SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle("莫莉幻想");
        web.setThumb(new UMImage(mContext, "https://static.app.example/static/images/icon.jpg"));
        web.setDescription("邀请你加入莫莉幻想APP");
        new ShareAction(mContext)
                .setPlatform(shareMedia)
                .withText("邀请好友")
                .withSubject("subject")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                        Log.d("UShare", "onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        Log.d("UShare", "onResult");
                        showMessageDialog("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        Log.d("UShare", "onError");
                        showMessageDialog("分享失败：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        Log.d("UShare", "onCancel");
                    }
                })
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share SDK results arrive here once the platform app returns. Forwarding them lets the
        // SDK call onResult, onError or onCancel on the listener set in share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
