/*
 * Hosts the app's five-tab main screen: each tab embeds a separate activity, and a custom bottom
 * bar of icons and containers is kept in step with the current tab. On creation it binds and
 * starts the APK download service, then makes independent network calls: a version check that may
 * show an update dialog, a fetch of pending pop-up messages shown as a chain of ad dialogs, and a
 * device-info report. Logged-in users may also be sent to online check-in after a delay. Each
 * resume re-fetches the public key for logged-in users or clears it otherwise. EventBus events
 * switch tabs, open ad details or re-check messages, and two back presses within two seconds exit
 * the app through AppManager.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ta.utdid2.device.UTDevice;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.AppManager;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.cache.CacheManager;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.hepler.AlertAdDialog;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.PopMessageEntity;
import com.raldavel.mollyfantasy.model.PubkeyEntity;
import com.raldavel.mollyfantasy.model.VersionEntity;
import com.raldavel.mollyfantasy.utils.DeviceUtil;
import com.raldavel.mollyfantasy.utils.ShakeUtils;
import com.raldavel.mollyfantasy.utils.StatusBarUtil;
import com.raldavel.mollyfantasy.utils.StatusbarColorUtils;
import com.raldavel.mollyfantasy.utils.udateapk.DownLoadApkService;
import com.raldavel.mollyfantasy.utils.udateapk.DownloadAPk;
import com.raldavel.mollyfantasy.utils.udateapk.LinNotify;
import com.raldavel.mollyfantasy.utils.udateapk.LinPermission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterActivity("main")
public class MainActivity extends TabActivity {

    /**
     * Static flag that is true from onCreate until onDestroy and is also saved to and restored
     * from instance state, so other classes can read it without an instance.
     */
    public static boolean isActive = false;
    private TabHost tabHost;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so 0
     * + 2000 is always in the past and the first press never exits.
     */
    private long back_pressed;
    /**
     * Icon, label and container for each bottom-bar entry. changeTabStatus swaps the icons and
     * onClick toggles the containers' selected state.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.llayput_home)
    RelativeLayout llayputHome;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.llayout_shopping)
    RelativeLayout llayoutShopping;
    @BindView(R.id.iv_interests)
    ImageView ivInterests;
    @BindView(R.id.tv_interests)
    TextView tvInterests;
    @BindView(R.id.llayout_interests)
    RelativeLayout llayoutInterests;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.llayout_member)
    RelativeLayout llayoutMember;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.llayout_my)
    RelativeLayout llayoutMy;
    /**
     * Messages from the latest popUpWindows response. toShowAdMessage, the dialog callback and
     * updateMessagePop all index into this list using the dialog's position.
     */
    private List<PopMessageEntity> mPopMessages;
    /**
     * Shake detector that is started on resume and after the host dialog closes, and stopped on
     * pause. Every use is null-checked.
     */
    private ShakeUtils mShakeUtils;
    /**
     * The most recently shown ad dialog. Its getPosi() tells the callbacks and updateMessagePop
     * which message is on screen.
     */
    private AlertAdDialog mDialog;
    private LocationEntity myLocation;
    private Window window;

    /**
     * Builds an explicit intent that other screens use to open this activity.
     */
    public static Intent getIntent(android.content.Context ctx) {
        return new Intent(ctx, MainActivity.class);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent and switched to dark icons before the layout is set.
        StatusBarUtil.transparencyBar(this);
        // 设置状态栏文字颜色
        StatusBarUtil.StatusBarLightMode(this);
        StatusbarColorUtils.setStatusBarDarkIcon(this, true);
        // Marked active before anything else so that other classes checking the flag see it during
        // the rest of setup.
        isActive = true;
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);
        // The layout must be set before ButterKnife.bind so the bound views exist, and binding
        // must come before initTabHost because changeTabStatus touches the bound icons.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tabHost = getTabHost();
        initTabHost();
        // Selects the home container so the bar matches tab 0, which initTabHost opens.
        llayputHome.setSelected(true);
        LinNotify.setNotificationChannel(this);


        // Binding fills mDownloadBinder through mConnection. Starting the same service as well
        // keeps it running on its own rather than only while it is bound.
        Intent intent = new Intent(this, DownLoadApkService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE); // 绑定服务
        startService(intent); // 开启服务

        // The three requests run independently and none depends on another's result.
        checkUpdate();
        checkMessagePop();
        postClientInfo();

        // Auto check-in runs only for a logged-in user who has enabled it and has not been
        // auto-checked-in today.
        if (UserCenter.getInstance().isLogin()) {
            //在线签到
            long time = CacheManager.getAutoCheckInLastDay();
            boolean autoCheckIn = CacheManager.getAutoCheckIn();

            boolean todayAutoIn;
            // A stored time of 0 means no check-in was ever recorded, so it counts as not today.
            if (time == 0) {
                todayAutoIn = false;
            } else {
                todayAutoIn = TimeUtils.isToday(time);
            }
            if (autoCheckIn && !todayAutoIn) {
                // The 2-second delay is posted through a Handler created on the main thread, so
                // the check-in screen is started from the UI thread.
                new Handler().postDelayed(() -> RouterHelper.getOnlineCheckInActivityHelper().start(this), 2000);
            }

        }

    }


    /**
     * Binder to the download service. It is set when the service connects and reset to null when
     * it disconnects, and progress polling skips ticks while it is null.
     */
    private DownLoadApkService.DownloadBinder mDownloadBinder;

    // 服务连接对象
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the bound service returns its own DownloadBinder, which holds for a
            // service running in the same process.
            mDownloadBinder = (DownLoadApkService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mDownloadBinder = null;
        }
    };

    /**
     * 开启任务进度轮询
     *
     * @param taskId
     */
    private void startCheckProgress(final long taskId) {
        // Emits its first tick after 100 ms and then one every 200 ms, skipping ticks until the
        // binder is connected. takeUntil passes the first value of 100 or more and then completes.
        // distinct drops values already seen, so polls of 40, 40, 55 yield 40 and 55.
        Observable.interval(100, 200, TimeUnit.MILLISECONDS, Schedulers.io())//无限轮询,准备查询进度,每200ms一次
                .filter(times -> mDownloadBinder != null)
                .map(i -> mDownloadBinder.getProgress(taskId))
                .takeUntil(progress -> progress >= 100)
                .distinct()
                .subscribeOn(Schedulers.io())//切换线程
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .subscribe(new ProgressObserver());
    }


    /**
     * Subscription handle for progress polling, stored by ProgressObserver.onSubscribe.
     */
    private Disposable mDisposable;

    /**
     * Receives polled download progress on the main thread and reports the outcome with a toast.
     */
    private class ProgressObserver implements Observer<Integer> {


        @Override
        public void onSubscribe(Disposable d) {
            // Keeps the handle so the polling stream can be disposed from the activity.
            mDisposable = d;
        }

        /**
         * Progress values arrive here but are not shown.
         */
        @Override
        public void onNext(Integer progress) {
        }

        @Override
        public void onError(Throwable throwable) {
            Throwable e = throwable;
            e.printStackTrace();
            // Any failure in polling, such as an exception from getProgress, ends the stream and
            // shows a short error toast.
            Toast.makeText(MainActivity.this, "出错", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            // Runs once takeUntil has seen progress of 100 or more.
            Toast.makeText(MainActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // When logged out, the stored public key is reset to an empty string. When logged in,
        // loadData fetches it again on every resume.
        if (!UserCenter.getInstance().isLogin()) {
            UserCenter.getInstance().setPubkey("");
        } else {
            loadData();
        }
        // Shake detection runs only while the activity is in the foreground, paired with the stop
        // in onPause.
        if (mShakeUtils != null) {
            mShakeUtils.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShakeUtils != null) {
            // Stops the detector started in onResume.
            mShakeUtils.stop();
        }
    }

    /**
     * Tab order fixes the indices used everywhere else: 0 home, 1 VipCardActivity, 2
     * IntegralMallActivity, 3 games, 4 my. changeTabStatus, onClick and handleEvent all assume
     * this order. Each indicator is a blank ImageView; the visible bar is the bound layout.
     */
    private void initTabHost() {
        tabHost.setup();
        ImageView ivTabHome = new ImageView(this);
        ImageView ivTabStore = new ImageView(this);
        ImageView ivTabMember = new ImageView(this);
        ImageView ivTabTask = new ImageView(this);
        ImageView ivTabMore = new ImageView(this);

        Intent homeItent = new Intent(this, HomeActivity.class);
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator(ivTabHome).setContent(homeItent));

        Intent memberIntent = new Intent(this, VipCardActivity.class);
        // Passes a hidden_back flag of true to the member-card screen when it is shown as a tab.
        memberIntent.putExtra("hidden_back", true);
        tabHost.addTab(tabHost.newTabSpec("member").setIndicator(ivTabStore).setContent(memberIntent));

        Intent shoppingItent = new Intent(this, IntegralMallActivity.class);
        // Passes a main_into flag of true to the mall screen when it is opened as a tab.
        shoppingItent.putExtra("main_into", true);
        tabHost.addTab(tabHost.newTabSpec("shopping").setIndicator(ivTabTask).setContent(shoppingItent));
        Intent gamesItent = new Intent(this, GamesActivity.class);
        tabHost.addTab(tabHost.newTabSpec("games").setIndicator(ivTabMember).setContent(gamesItent));

        Intent myItent = new Intent(this, MyActivity.class);
        tabHost.addTab(tabHost.newTabSpec("my").setIndicator(ivTabMore).setContent(myItent));

        // The first tab and the bar icons are set together so they agree from the start.
        tabHost.setCurrentTab(0);
        changeTabStatus(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!IntegralMallActivity.isShow) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (back_pressed + 2000 > System.currentTimeMillis()) {
                        AppManager.getAppManager().appExit(MainActivity.this);
                    } else {
                        back_pressed = System.currentTimeMillis();
                        Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Resets all five icons to their normal images first, so at most one shows as selected. A
     * position outside 0 to 4 leaves every icon normal.
     */
    private void changeTabStatus(int posion) {
        ivHome.setImageResource(R.drawable.ic_tab_home_nor);
        ivMember.setImageResource(R.drawable.ic_tab_member_nor);
        ivShopping.setImageResource(R.drawable.ic_tab_shopping_nor);
        ivInterests.setImageResource(R.drawable.tab_game);
        ivMy.setImageResource(R.drawable.ic_tab_my_nor);

        switch (posion) {
            case 0:
                ivHome.setImageResource(R.drawable.ic_tab_home_select);
                break;
            case 1:
                ivMember.setImageResource(R.drawable.ic_tab_member_select);
                break;
            case 2:
                ivShopping.setImageResource(R.drawable.ic_tab_shopping_select);
                break;
            case 3:
                ivInterests.setImageResource(R.drawable.tab_game_checked);
                break;
            case 4:
                ivMy.setImageResource(R.drawable.ic_tab_my_select);
                break;
        }
    }

    /**
     * observeOn comes before map, so HttpResultFunc and onNext run on the main thread. An update
     * is offered only when the server's versionCode is greater than the installed one. Permission
     * request code 7 is passed to LinPermission for both the check and the request.
     */
    private void checkUpdate() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).lastVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<VersionEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<VersionEntity> result) {
                        int versionCode = AppUtils.getAppVersionCode();
                        if (result.getData().getVersionCode() > versionCode) {
                            // Both branches show the same dialog. The branch without permission
                            // first asks for it, so the dialog appears whether or not the
                            // permission is granted.
                            if (LinPermission.checkPermission(MainActivity.this, 7)) {
                                DialogHelper.showUpdateDialog(MainActivity.this,
                                        String.format("检查到最新版本%s\n%s",
                                                result.getData().getVersionName(),
                                                result.getData().getUpdateLog()),
                                        result.getData().getForceUpdate() == 1 ? null : "暂不更新",
                                        "立即更新", (dialog, which) -> {
                                            // Button 1 is the update button: it starts the APK
                                            // download from the server URL and dismisses the
                                            // dialog only for optional updates.
                                            if (which == 1) {
                                                if (result.getData().getForceUpdate() != 1) {
                                                    dialog.dismiss();
                                                }
                                                DownloadAPk.downApk(MainActivity.this, result.getData().getUrl());
                                            }
                                            // Button 2 is the later button, which dismisses the
                                            // dialog only for optional updates.
                                            if (which == 2) {
                                                if (result.getData().getForceUpdate() != 1) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });


                            } else {
                                // The permission request is made here, and the dialog below is
                                // shown whatever the user answers.
                                LinPermission.requestPermission(MainActivity.this, 7);
                                DialogHelper.showUpdateDialog(MainActivity.this,
                                        String.format("检查到最新版本%s\n%s",
                                                result.getData().getVersionName(),
                                                result.getData().getUpdateLog()),
                                        result.getData().getForceUpdate() != 1 ? "暂不更新" : null,
                                        "立即更新", (dialog, which) -> {
                                            if (which == 1) {
                                                if (result.getData().getForceUpdate() != 1) {
                                                    dialog.dismiss();
                                                }
                                                DownloadAPk.downApk(MainActivity.this, result.getData().getUrl());
                                            }
                                            if (which == 2) {
                                                if (result.getData().getForceUpdate() != 1) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    private void checkMessagePop() {
        // Waits up to 600 seconds for the response. The starting position encodes the list size: 0
        // when there are several messages, -1 when there is exactly one.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class).popUpWindows().timeout(600, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseListResult<PopMessageEntity>>() {
                    @Override
                    public void onNext(BaseListResult<PopMessageEntity> result) {
                        if (EmptyUtils.isNotEmpty(result.getData())) {
                            mPopMessages = result.getData();
                            // Messages are shown only when the list is not empty.
                            if (mPopMessages.size() > 0) {
                                if (mPopMessages.size() > 1) {
                                    toShowAdMessage(0);
                                } else {
                                    toShowAdMessage(-1);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Position convention: -1 is the only message (index 0), -2 is the last of several, and any
     * other value is a plain index. Content is split on the marker "imageUrl:"; text before it is
     * the message and text after it is the image URL. For example, "Hi imageUrl:x" gives the
     * content "Hi " and the image "x". Without the marker there is no image.
     */
    private void toShowAdMessage(int posi) {
        PopMessageEntity entity;
        switch (posi) {
            case -1:
                entity = mPopMessages.get(0);
                break;
            case -2:
                entity = mPopMessages.get(mPopMessages.size() - 1);
                break;
            default:
                entity = mPopMessages.get(posi);
        }
        List<String> content_split = null;
        String content = null;
        String imageUrl = null;
        if (entity.getContent().indexOf("imageUrl:") != -1) {
            content_split = Arrays.asList(entity.getContent().split("imageUrl:"));
            content = content_split.get(0);
            imageUrl = content_split.get(1);
        } else {
            content = entity.getContent();
        }

        // The dialog receives the position and the list size, presumably to choose its buttons.
        AlertAdDialog.Builder builder = new AlertAdDialog.Builder(this, content, imageUrl, posi, mPopMessages.size(), new AlertAdDialog.Result() {
            @Override
            public void result(Dialog dialog, int result) {
                // Result 1 marks messages read and opens the detail of the message on screen.
                // Result 2 moves to the next message. Any other result only marks messages read.
                if (result == 1) {
                    updateMessagePop();
                    if (mDialog.getPosi() == -1) {
                        // The id must be a numeric string, because Integer.parseInt throws
                        // NumberFormatException otherwise.
                        RouterHelper.getMessageDetailActivityHelper().withMessageId(Integer.parseInt(mPopMessages.get(0).getId())).
                                start(MainActivity.this);
                    } else if (mDialog.getPosi() == -2) {
                        RouterHelper.getMessageDetailActivityHelper().withMessageId(Integer.parseInt(mPopMessages.get(mPopMessages.size() - 1).getId())).
                                start(MainActivity.this);
                    } else {
                        RouterHelper.getMessageDetailActivityHelper().withMessageId(Integer.parseInt(mPopMessages.get(mDialog.getPosi()).getId()))
                                .start(MainActivity.this);
                    }
                } else if (result == 2) {
                    // With 3 messages, position 0 moves to 1, and position 1 moves to -2 because 1
                    // + 2 equals 3, so the last message is shown with the "last" code.
                    if (mDialog.getPosi() + 2 == mPopMessages.size()) {
                        toShowAdMessage(-2);
                    } else {
                        toShowAdMessage(mDialog.getPosi() + 1);
                    }
                } else {
                    updateMessagePop();
                }
            }
        });
        // Replaces the previous dialog reference so the callbacks and updateMessagePop read the
        // position of the dialog now showing.
        mDialog = builder.create();
        mDialog.show();

    }

    /**
     * Builds the comma-separated ids of the messages seen so far: only the first for -1, all of
     * them for -2, otherwise indices 0 through the position. For example, position 1 with ids 7, 9
     * and 12 builds ",7,9", and substring(1) drops the leading comma to give "7,9". The response
     * is ignored.
     */
    private void updateMessagePop() {
        String messageIds = "";
        if (mDialog.getPosi() == -1) {
            messageIds = mPopMessages.get(0).getId();
        } else if (mDialog.getPosi() == -2) {
            for (int i = 0; i < mPopMessages.size(); i++) {
                messageIds += "," + mPopMessages.get(i).getId();
            }
            messageIds = messageIds.substring(1);
        } else {
            for (int i = 0; i < mDialog.getPosi() + 1; i++) {
                messageIds += "," + mPopMessages.get(i).getId();
            }
            messageIds = messageIds.substring(1);
        }
        RetrofitWrapper.getInstance().create(MemberApiInterface.class).updateReadFlag(messageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {

                    }
                });
    }

    private void postClientInfo() {
        // Reports the device id, a device type of "2" for tablets and "1" otherwise, the OS
        // release, SDK level, manufacturer, model, and app version code and name. The response is
        // ignored.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).postDeviceInfo(UTDevice.getUtdid(this), "1",
                DeviceUtil.isPad(this) ? "2" : "1",
                Build.VERSION.RELEASE, String.valueOf(DeviceUtils.getSDKVersion()),
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(), String.valueOf(AppUtils.getAppInfo().getVersionCode()),
                AppUtils.getAppInfo().getVersionName(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {

                    }
                });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static flag so it can be put back when the activity is recreated.
        outState.putBoolean("SAVE_IS_ACTIVE", isActive);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // The flag is restored before super restores the view state.
        isActive = state.getBoolean("SAVE_IS_ACTIVE");
        isActive = state.getBoolean("SAVE_IS_ACTIVE");
        super.onRestoreInstanceState(state);
    }

    /**
     * As a sticky subscriber, this also receives the last event posted before registration.
     * LAUNCH_AD_CLICK carries a BannerEntity as its object. The tab switches reuse the indices
     * from initTabHost, and LOGIN re-runs the pop-up check for the new user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent commonEvent) {
        if (commonEvent == BaseEvent.CommonEvent.LAUNCH_AD_CLICK) {
            ADHelper.goAdDetail(this, (BannerEntity) commonEvent.getObject());
        } else if (commonEvent == BaseEvent.CommonEvent.CHANGE_TO_VIP_CARD) {
            tabHost.setCurrentTab(1);
            changeTabStatus(1);
        } else if (commonEvent == BaseEvent.CommonEvent.GO_STORE) {
            tabHost.setCurrentTab(2);
            changeTabStatus(2);
        } else if (commonEvent == BaseEvent.CommonEvent.GO_HOME) {
            tabHost.setCurrentTab(0);
            changeTabStatus(0);
        } else if (commonEvent == BaseEvent.CommonEvent.LOGIN) {
            checkMessagePop();
        }
    }


    @Override
    protected void onDestroy() {
        isActive = false;
        // Unregisters so EventBus stops delivering to, and referencing, the destroyed activity.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.llayput_home, R.id.llayout_member, R.id.llayout_shopping, R.id.llayout_interests, R.id.llayout_my})
    public void onClick(View view) {
        // Clears every container first so that only the clicked one ends up selected.
        llayputHome.setSelected(false);
        llayoutMember.setSelected(false);
        llayoutShopping.setSelected(false);
        llayoutInterests.setSelected(false);
        llayoutMy.setSelected(false);
        // Each container maps to the tab index used in initTabHost and to the matching icon in
        // changeTabStatus.
        switch (view.getId()) {
            case R.id.llayput_home:
                view.setSelected(true);
                tabHost.setCurrentTab(0);
                changeTabStatus(0);
                break;
            case R.id.llayout_member:
                view.setSelected(true);
                tabHost.setCurrentTab(1);
                changeTabStatus(1);
                break;
            case R.id.llayout_shopping:
                view.setSelected(true);
                tabHost.setCurrentTab(2);
                changeTabStatus(2);
                break;
            case R.id.llayout_interests:
                view.setSelected(true);
                tabHost.setCurrentTab(3);
                changeTabStatus(3);
                break;
            case R.id.llayout_my:
                view.setSelected(true);
                tabHost.setCurrentTab(4);
                changeTabStatus(4);
                break;
        }
    }


    /**
     * Shows a dialog for switching the API host stored in UserCenter. Four preset rows and a
     * free-text field each write the host, and the toast asks the user to restart the client. The
     * views are looked up after show, and any exception from show is swallowed.
     */
    public void setIPDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.alert_ip_dialog, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        try {
            alertDialog.show();
        } catch (Exception e) {

        }

        EditText change_ip = (EditText) view.findViewById(R.id.edt_change_ip);
        TextView set_ip1 = (TextView) view.findViewById(R.id.tv_set_ip);
        TextView set_ip2 = (TextView) view.findViewById(R.id.tv_set_ip2);
        TextView set_ip3 = (TextView) view.findViewById(R.id.tv_set_ip3);
        TextView set_ip4 = (TextView) view.findViewById(R.id.tv_set_ip4);
        TextView get_ip = (TextView) view.findViewById(R.id.tv_get_ip);
        Button confirm = (Button) view.findViewById(R.id.btn_dialog_confirm);
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        // Shows the host currently stored, and each preset row updates this after writing.
        get_ip.setText(UserCenter.getInstance().getHost());
        set_ip1.setText("https://api.app.example");
        set_ip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter.getInstance().setHost(set_ip1.getText().toString());
                Toast.makeText(MainActivity.this, "更换成功！请重启客户端！并清理后台运行！", Toast.LENGTH_SHORT).show();
                get_ip.setText(UserCenter.getInstance().getHost());
            }
        });

        set_ip2.setText("http://api.test.example:8015");
        set_ip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter.getInstance().setHost(set_ip2.getText().toString());
                Toast.makeText(MainActivity.this, "更换成功！请重启客户端！并清理后台运行！", Toast.LENGTH_SHORT).show();
                get_ip.setText(UserCenter.getInstance().getHost());
            }
        });

        set_ip3.setText("http://10.1.5.90:8012");
        set_ip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter.getInstance().setHost(set_ip3.getText().toString());
                Toast.makeText(MainActivity.this, "更换成功！请重启客户端！并清理后台运行！", Toast.LENGTH_SHORT).show();
                get_ip.setText(UserCenter.getInstance().getHost());
            }
        });

        set_ip4.setText("http://api.test.example:8081");
        set_ip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter.getInstance().setHost(set_ip4.getText().toString());
                Toast.makeText(MainActivity.this, "更换成功！请重启客户端！并清理后台运行！", Toast.LENGTH_SHORT).show();
                get_ip.setText(UserCenter.getInstance().getHost());
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty input is saved, but the dialog closes either way.
                if (!change_ip.getText().toString().isEmpty()) {
                    UserCenter.getInstance().setHost(change_ip.getText().toString());
                    Toast.makeText(MainActivity.this, "更换成功！请重启客户端！并清理后台运行！", Toast.LENGTH_SHORT).show();
                    get_ip.setText(UserCenter.getInstance().getHost());
                }
                alertDialog.dismiss();
                // Both buttons restart shake detection after closing the dialog.
                if (mShakeUtils != null) {
                    mShakeUtils.start();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (mShakeUtils != null) {
                    mShakeUtils.start();
                }
            }
        });
    }


    /**
     * Splits mallurl on "pubkey": the part before it is stored as the web URL, and "pubkey" plus
     * the part after it is stored as the key. For example, "a/?pubkey=k" gives the web URL "a/?"
     * and the key "pubkey=k". If the marker is missing, splitPubkey[1] throws, the catch swallows
     * it, and nothing is stored.
     */
    private void loadData() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).pubkey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<PubkeyEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<PubkeyEntity> result) {
                        try {
                            String[] splitPubkey = result.getData().getMallurl().split("pubkey");
                            String pubkey = "pubkey" + splitPubkey[1];
                            UserCenter.getInstance().setPubkey(pubkey);
                            UserCenter.getInstance().setWebUrl(splitPubkey[0]);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
