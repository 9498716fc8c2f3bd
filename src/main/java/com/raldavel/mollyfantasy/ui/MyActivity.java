/*
 * Drives the account tab screen: a header with avatar, nickname, mobile and points count, a
 * no-login panel, toolbar menu items for QR scanning and messages with an unread-count badge, and
 * shortcut entries routed to other screens. initView paints the header from the cached user in
 * UserCenter, then fetches fresh user info. That info is stored back into UserCenter and broadcast
 * as UPDATE_USER over EventBus, and handleEvent repaints the header on that event and on login or
 * logout. Each onResume requests the message count, points count and home data again; the first
 * two are skipped when no user is logged in. Network calls run on the io scheduler and deliver
 * their results on the main thread.
 */
package com.raldavel.mollyfantasy.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.CacheManager;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.hepler.QRScanHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.HomeDataEntity;
import com.raldavel.mollyfantasy.model.MessageCountEntity;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.myinterface.IRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

@RouterActivity("my")
public class MyActivity extends BaseToolBarActivity implements IRefresh {
    /**
     * Menu ids passed to addMenuItem in initView and switched on in menuItemClick.
     */
    public static final int MENU_QR_SCAN = 10;
    public static final int MENU_MESSAGE = 11;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phnoe)
    TextView tvPhnoe;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.rlayout_no_login)
    RelativeLayout rlayoutNoLogin;

    /**
     * The message menu icon returned by addMenuItem; the unread badge is anchored to it.
     */
    private ImageView ivMessage;
    /**
     * Unread-message badge; shows the sum from loadMessageCount and is reset to 0 on logout or
     * when that request fails.
     */
    private QBadgeView badge;
    /**
     * Read only in loadData, where null sends 0 for both latitude and longitude.
     */
    private LocationEntity myLocation;//获取用户当前地址

    @Override
    protected int getLayout() {
        return R.layout.activity_my;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideBackButton();

        addMenuItem(MENU_QR_SCAN, R.drawable.ic_scan_black);
        ivMessage = addMenuItem(MENU_MESSAGE, R.drawable.ic_message_black);

        // The badge must exist before refreshUserInfo runs, because the logged-out branch there
        // resets its number.
        badge = new QBadgeView(mContext);
        badge.bindTarget(ivMessage)
                .setShowShadow(false)
                .setBadgeNumber(0);
        // Cached user data is painted first so the header is filled at once; loadUserInfo then
        // replaces it once the server answers.
        refreshUserInfo();
        loadUserInfo();
    }

    /***
     * 获取用户信息
     */
    private void loadUserInfo() {
        // Without a login no request is made, and the header keeps what refreshUserInfo drew.
        if (UserCenter.getInstance().isLogin()) {
            // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so a
            // late response does not reach its views.
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .userInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<UserEntity>>())
                    .compose(this.<BaseObjectResult<UserEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseObjectResult<UserEntity>>() {
                        @Override
                        public void onNext(BaseObjectResult<UserEntity> result) {
                            // Saving to UserCenter before posting matters: handleEvent answers
                            // UPDATE_USER by calling refreshUserInfo, which reads the user back
                            // from UserCenter, not from the event.
                            UserCenter.getInstance().setUserEntity(result.getData());
                            BaseEvent.CommonEvent event = BaseEvent.CommonEvent.UPDATE_USER;
                            event.setObject(result.getData());
                            EventBus.getDefault().post(event);
                        }
                    });
        }
    }

    /**
     * Paints the header from UserCenter. When logged in it hides the no-login panel and fills
     * avatar (ic_head as placeholder), nickname and mobile; the points text comes from
     * loadIntegralCount instead. When logged out it shows the panel and clears avatar, texts,
     * points and badge. An exception from any step is printed and the rest of that branch is
     * skipped, so the header can be left partly updated.
     */
    public void refreshUserInfo() {
        try {
            if (UserCenter.getInstance().isLogin()) {
                rlayoutNoLogin.setVisibility(View.GONE);
                GlideManager.loadRoundImg(UserCenter.getInstance().getUserEntity().getAvatarUrl(), ivAvatar, R.drawable.ic_head);
                tvName.setText(UserCenter.getInstance().getUserEntity().getNickName());
                tvPhnoe.setText(UserCenter.getInstance().getUserEntity().getMobile());
            } else {
                rlayoutNoLogin.setVisibility(View.VISIBLE);
                ivAvatar.setImageResource(R.drawable.ic_head);
                tvName.setText("");
                tvPhnoe.setText("");
                tvIntegralCount.setText("");
                badge.setBadgeNumber(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because refreshUserInfo touches views. LOGIN, LOGOUT and
     * UPDATE_USER all repaint the header, other CommonEvent values are ignored, and events arrive
     * only while registEventBus has registered this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            //登录成功后刷新数据
            refreshUserInfo();
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            refreshUserInfo();
        } else if (event == BaseEvent.CommonEvent.UPDATE_USER) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so counts changed on other screens are fetched again
        // here.
        super.onResume();
        loadMessageCount();
        loadIntegralCount();
        loadData();
    }

    /***
     * 获取消息数量
     */
    private void loadMessageCount() {
        if (UserCenter.getInstance().isLogin()) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .unreadMessageCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<MessageCountEntity>>())
                    .compose(this.<BaseObjectResult<MessageCountEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseObjectResult<MessageCountEntity>>() {
                        @Override
                        public void onNext(BaseObjectResult<MessageCountEntity> result) {
                            // Badge number is platform plus system unread messages; for example 2
                            // platform and 3 system show 5.
                            int count = result.getData().getPlatformMsgNum() + result.getData().getSystemMsgNum();
                            badge.setBadgeNumber(count);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the badge falls back to 0 instead of keeping a stale
                            // count.
                            badge.setBadgeNumber(0);
                        }
                    });
        }
    }

    /***
     * 获取积分数量
     */
    private void loadIntegralCount() {
        if (UserCenter.getInstance().isLogin()) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .integralCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<Integer>>())
                    .compose(this.<BaseObjectResult<Integer>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseObjectResult<Integer>>() {
                        @Override
                        public void onNext(BaseObjectResult<Integer> result) {
                            // The Integer result is shown as text; on failure the field is
                            // cleared.
                            tvIntegralCount.setText(String.valueOf(result.getData()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvIntegralCount.setText("");
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and only for request codes that
        // QRReadActivity.isQrScan accepts; the parsed text goes to QRScanHelper with the
        // application context.
        if (resultCode == RESULT_OK) {
            if (QRReadActivity.isQrScan(requestCode)) {
                String result = QRReadActivity.parseScanResult(requestCode, resultCode, data);
                QRScanHelper.scanResult(getApplicationContext(), result);
            }
        }
    }

    @Override
    public void menuItemClick(int menuId) {
        switch (menuId) {
            case MENU_QR_SCAN: {
                // The scanner opens only after camera permission is granted, and a denial shows a
                // dialog instead; the subscription is disposed at DESTROY.
                RxPermissions rxPermissions = new RxPermissions(this.getParent());
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(granted -> {
                            if (granted) {
                                QRReadActivity.startScan(mContext);
                            } else {
                                showMessageDialog("请打开相机权限");
                            }
                        });
                break;
            }
            case MENU_MESSAGE: {
                RouterHelper.getMessageActivityHelper()
                        .start(mContext);
                break;
            }
        }
    }

    /**
     * Each listed view id opens one screen through RouterHelper; rl_user_info is the header row.
     */
    @OnClick({R.id.tv_bean, R.id.tv_card, R.id.tv_interests, R.id.tv_setting, R.id.tv_order, R.id.tv_login, R.id.rl_user_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting: {
                RouterHelper.getSettingActivityHelper().start(mContext);
                break;
            }
            case R.id.tv_interests: {
                //我的权益
                RouterHelper.getInterestsActivityHelper().start(mContext);
                break;
            }
            case R.id.tv_card: {
                //我的卡券
                RouterHelper.getMyTicketActivityHelper().start(mContext);
                break;
            }

            case R.id.tv_bean: {
                //我的萌豆
                RouterHelper.getMyIntegralActivityHelper().start(mContext);
                break;
            }

            case R.id.tv_order: {
                //我的订单
                RouterHelper.getMyOrderActivityHelper().start(mContext);
                break;
            }
            case R.id.rl_user_info: {
                //个人信息
                RouterHelper.getUserInfoActivityHelper().start(mContext);
                break;
            }

            case R.id.tv_login: {
                RouterHelper.getLoginActivityHelper().start(mContext);
                break;
            }

        }
    }

    /**
     * Requests home data with the current location and caches it through CacheManager. It runs on
     * every resume whether or not a user is logged in.
     */
    private void loadData() {
                RetrofitWrapper.getInstance()
                        .create(PublicApiInterface.class)
                        .homeList(myLocation == null ? 0 : myLocation.getLatitude(),
                                myLocation != null ? myLocation.getLongitude() : 0, "v2",1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new HttpResultFunc<BaseObjectResult<HomeDataEntity>>())
                        .subscribe(new PullToRefreshLoadDataSubscriber<BaseObjectResult<HomeDataEntity>>(MyActivity.this) {
                            @Override
                            public void onNext(BaseObjectResult<HomeDataEntity> result) {
                                // Caching happens before parsing, so the home data is stored even
                                // if the entrance parsing below fails.
                                CacheManager.cacheHomeData(result.getData());
                                // An entrance list shorter than four, or a url without "pubkey",
                                // throws here; the empty catch leaves the stored pubkey and web
                                // url as they were.
                                try {
                                    // 第4个入口的链接里带有 pubkey，拆出网页地址和 pubkey
                                    String[] splitPubkey = result.getData().getAppHomeEntranceList().get(3).getUrl().split("pubkey");
                                    // split removes the separator, so it is prepended again:
                                    // "<page>pubkey=abc" gives web url "<page>" and pubkey
                                    // "pubkey=abc".
                                    String pubkey = "pubkey" + splitPubkey[1];
                                    UserCenter.getInstance().setPubkey(pubkey);
                                    UserCenter.getInstance().setWebUrl(splitPubkey[0]);
                                } catch (Exception e) {
                                }
                            }
                        });
    }

    /**
     * The IRefresh methods below do nothing; the activity implements IRefresh so it can be passed
     * to PullToRefreshLoadDataSubscriber in loadData, and isRefresh always reports false.
     */
    @Override
    public boolean isRefresh() {
        return false;
    }

    @Override
    public void onRefresh(View refreshLayout) {

    }

    @Override
    public void onLoadMore(View refreshLayout) {

    }

    @Override
    public void endRefreshOrLoadMore() {

    }

    @Override
    public void beginRefreshing() {

    }

    @Override
    public void beginLoadingMore() {

    }

    @Override
    public void onError(int code, String errmsg) {

    }
}
