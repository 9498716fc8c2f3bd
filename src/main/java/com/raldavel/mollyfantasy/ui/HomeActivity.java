/*
 * The app's home screen: a banner sized to a 16:9 ratio over several lists (entrances, games,
 * time-limited tickets, packages, news, tickets, stores), each filled from one home-data response
 * and hidden while its part is empty. initData shows the cached home data through refreshUI and
 * then starts a refresh, while initView builds the lists and shows the privacy-consent dialog on a
 * first run. onRefresh reloads the games and, only after consent, runs aboutLocation, which asks
 * for location permission, tries one location fix and always ends in loadData; that caches the
 * response and passes it to refreshUI. Scrolling fades the toolbar from transparent to white. Taps
 * route by URL, id or store code to other screens or post EventBus events.
 */
package com.raldavel.mollyfantasy.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.AppManager;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.ActivityInformationAdapter;
import com.raldavel.mollyfantasy.adapter.ActivityTicketAdapter;
import com.raldavel.mollyfantasy.adapter.GoodsAdapter;
import com.raldavel.mollyfantasy.adapter.HomeFunctionModuleAdapter;
import com.raldavel.mollyfantasy.adapter.HomeGameAdapter;
import com.raldavel.mollyfantasy.adapter.HomeStoresAdapter;
import com.raldavel.mollyfantasy.adapter.TicketAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseRefreshActivity;
import com.raldavel.mollyfantasy.cache.CacheManager;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.hepler.LocationHelper;
import com.raldavel.mollyfantasy.hepler.QRScanHelper;
import com.raldavel.mollyfantasy.listener.CommonBannerClickListener;
import com.raldavel.mollyfantasy.manager.FullyGridLayoutManager;
import com.raldavel.mollyfantasy.manager.FullyLinearLayoutManager;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.ActivityEntity;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.GamesEntity;
import com.raldavel.mollyfantasy.model.HomeDataEntity;
import com.raldavel.mollyfantasy.model.HomeFunctionModuleEntity;
import com.raldavel.mollyfantasy.model.PackageEntity;
import com.raldavel.mollyfantasy.model.StoreItemEntity;
import com.raldavel.mollyfantasy.model.TicketItemEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.myinterface.OnScrollListener;
import com.raldavel.mollyfantasy.ui.view.MyScrollview;
import com.raldavel.mollyfantasy.utils.udateapk.LinPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//首页
@RouterActivity("home")
public class HomeActivity extends BaseRefreshActivity {
    /**
     * Auto-scrolling banner whose height initView sets to 9/16 of the screen width; refreshUI
     * fills it from the home data's ad list.
     */
    @BindView(R.id.banner_main_accordion)
    BGABanner bannerMainAccordion;
    @BindView(R.id.rv_function_module)
    RecyclerView rvFunctionModule;
    @BindView(R.id.rcv_activity_ticket)
    RecyclerView rvcActivityTicket;
    @BindView(R.id.rcv_package)
    RecyclerView rcvPackage;
    @BindView(R.id.rcv_activity)
    RecyclerView rcvActivity;
    @BindView(R.id.rcv_card)
    RecyclerView rcvTicket;
    @BindView(R.id.rcv_stores)
    RecyclerView rcvStores;
    @BindView(R.id.iv_qrscan)
    ImageView ivQrscan;
    @BindView(R.id.toolbar_tv_search)
    TextView toolbarTvSearch;
    @BindView(R.id.tab_content)
    ViewGroup tabContent;
    @BindView(R.id.rcv_home_game)
    RecyclerView rvGameActivity;

    /**
     * Scroll container whose vertical offset drives the toolbar fade set up in initView.
     */
    @BindView(R.id.scr_view)
    MyScrollview scrView;


    /**
     * Each adapter is built once in initView over one of the lists below; refreshUI and
     * gameActivity later pass new data through setNewData.
     */
    private ActivityInformationAdapter activityAdapter;
    private HomeGameAdapter homeGameAdapter;

    private ActivityTicketAdapter activityTicketAdapter;
    private HomeFunctionModuleAdapter functionAdapter;
    private TicketAdapter ticketAdapter;
    private GoodsAdapter goodsAdapter;
    private HomeStoresAdapter storeAdapter;
    /**
     * Replaced, not filled, by refreshUI with the response's ad list, so it may hold null after a
     * response without ads.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    private List<HomeFunctionModuleEntity> homeFunctionModuleEntities = new ArrayList<>();
    private List<TicketItemEntity> activityTickets = new ArrayList<>();
    private List<PackageEntity> goods = new ArrayList<>();
    //活动资讯
    private List<ActivityEntity> activityEntities = new ArrayList<>();
    private List<TicketItemEntity> cardEntities = new ArrayList<>();
    private List<StoreItemEntity> storesEntities = new ArrayList<>();
    /**
     * Shared by gameActivity, which clears and refills it on each reload, and by homeGameAdapter,
     * which was built over this same list.
     */
    private List<GamesEntity> gamesEntities = new ArrayList<>();

    /**
     * Null until the first successful location fix; loadData then sends 0 for both coordinates. A
     * later failed fix leaves the previous value in place.
     */
    private LocationEntity myLocation;



    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    /**
     * Builds the views in a fixed order: status-bar padding, banner size, hiding the lists, scroll
     * fade, then each list's layout manager, decoration, adapter and tap handler. The privacy
     * check comes last, once every view exists.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pads the toolbar container by the status-bar height so its contents start below the
        // status bar, which this screen leaves transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tabContent.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        }

        ViewGroup.LayoutParams layoutParams = bannerMainAccordion.getLayoutParams();
        // Integer math, so a 1080 px wide screen gives (1080 * 9) / 16 = 607 px of banner height.
        layoutParams.height = (ScreenUtils.getScreenWidth() * 9) / 16;

        // These six lists stay hidden until refreshUI finds data for them; the game list is not
        // hidden here, since gameActivity sets its visibility.
        rvFunctionModule.setVisibility(View.GONE);
        rvcActivityTicket.setVisibility(View.GONE);
        rcvPackage.setVisibility(View.GONE);
        rcvActivity.setVisibility(View.GONE);
        rcvTicket.setVisibility(View.GONE);
        rcvStores.setVisibility(View.GONE);

        // Starts at the same alpha that the y < 50 scroll branch uses.
        toolbarTvSearch.setAlpha(0.7f);
        scrView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(MyScrollview view, int scrollState) {

            }

            @Override
            public void onScrollChanged(int x, int y, int oldl, int oldt) {
                // Three bands of scroll offset: below 50 the bar is fully transparent, from 50 to
                // 305 it fades in, and above 305 it is opaque white with a dark search background
                // and a black scan icon.
                if (y < 50) {
                    tabContent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    toolbarTvSearch.setAlpha(0.7f);
                    toolbarTvSearch.setBackgroundResource(R.drawable.home_edit_search_bg);
                    ivQrscan.setImageResource(R.drawable.ic_toolbar_scan);
                } else if (y >= 50 && y <= 305) {
                    // Background alpha rises from 0 at y = 50 to 255 at y = 305. At y = 100, for
                    // example, alpha is 50 and the search box alpha is 0.5 + 50/255, about 0.70.
                    tabContent.setBackgroundColor(Color.argb(y - 50, 255, 255, 255));
                    toolbarTvSearch.setAlpha(0.5f + (y - 50f) / 255f);
                    toolbarTvSearch.setBackgroundResource(R.drawable.home_edit_search_bg);
                    ivQrscan.setImageResource(R.drawable.ic_toolbar_scan);
                } else {
                    tabContent.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    toolbarTvSearch.setAlpha(1f);
                    toolbarTvSearch.setBackgroundResource(R.drawable.edit_search_bg);
                    ivQrscan.setImageResource(R.drawable.ic_scan_black);
                }
            }

            @Override
            public void onBottomArrived() {

            }
        });
        // Each banner page is an ImageView loaded from the entity's thumbnail URL;
        // CommonBannerClickListener handles taps on the banner.
        bannerMainAccordion.setAdapter((banner, view, model, position) -> {
            BannerEntity bannerEntity = (BannerEntity) model;
            GlideManager.loadImg(bannerEntity.getThumbUrl(), (ImageView) view);
        });
        bannerMainAccordion.setDelegate(new CommonBannerClickListener(mContext));


        //活动福利模块
        FullyGridLayoutManager homeFunctionLayoutManager = new FullyGridLayoutManager(mContext, 5);
        homeFunctionLayoutManager.setOrientation(RecyclerView.VERTICAL);
        homeFunctionLayoutManager.setSmoothScrollbarEnabled(true);
        rvFunctionModule.setLayoutManager(homeFunctionLayoutManager);
        rvFunctionModule.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(0), false, false, false, false));
        functionAdapter = new HomeFunctionModuleAdapter(homeFunctionModuleEntities);
        rvFunctionModule.setAdapter(functionAdapter);
        rvFunctionModule.setFocusable(false);

        // Two game entries per row.
        FullyGridLayoutManager activityFullyGridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        homeFunctionLayoutManager.setOrientation(RecyclerView.VERTICAL);
        homeFunctionLayoutManager.setSmoothScrollbarEnabled(true);
        rvGameActivity.setLayoutManager(activityFullyGridLayoutManager);
        rvGameActivity.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(0), false, false, false, false));
        homeGameAdapter = new HomeGameAdapter(gamesEntities);
        rvGameActivity.setAdapter(homeGameAdapter);
        rvGameActivity.setFocusable(false);

        //活动票
        FullyLinearLayoutManager activityTicketManager = new FullyLinearLayoutManager(mContext);
        activityTicketManager.setOrientation(RecyclerView.VERTICAL);
        rvcActivityTicket.setLayoutManager(activityTicketManager);
        rvcActivityTicket.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), true, true, false, true));
        activityTicketAdapter = new ActivityTicketAdapter(activityTickets);
        rvcActivityTicket.setAdapter(activityTicketAdapter);
        rvcActivityTicket.setFocusable(false);

        //活动礼包
        FullyLinearLayoutManager packageManager = new FullyLinearLayoutManager(mContext);
        packageManager.setOrientation(RecyclerView.VERTICAL);
        rcvPackage.setLayoutManager(packageManager);
        rcvPackage.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        goodsAdapter = new GoodsAdapter(mContext, false, goods);
        rcvPackage.setAdapter(goodsAdapter);
        rcvPackage.setFocusable(false);

        //活动资讯
        FullyLinearLayoutManager activityLayoutManager = new FullyLinearLayoutManager(mContext);
        rcvActivity.setLayoutManager(activityLayoutManager);
        rcvActivity.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), true, true, true, false));
        activityAdapter = new ActivityInformationAdapter(mContext, false, activityEntities);
        rcvActivity.setAdapter(activityAdapter);
        rcvActivity.setFocusable(false);

        //卡券中心
        FullyLinearLayoutManager cardManager = new FullyLinearLayoutManager(mContext);
        packageManager.setOrientation(RecyclerView.VERTICAL);
        rcvTicket.setLayoutManager(cardManager);
        rcvTicket.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        ticketAdapter = new TicketAdapter(mContext, false, cardEntities);
        rcvTicket.setAdapter(ticketAdapter);
        rcvTicket.setFocusable(false);


        //门店
        LinearLayoutManager storeLayoutManager = new LinearLayoutManager(mContext);
        storeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvStores.setLayoutManager(storeLayoutManager);
        rcvStores.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, true, false, true));
        storeAdapter = new HomeStoresAdapter(storesEntities);
        rcvStores.setAdapter(storeAdapter);
        rcvStores.setFocusable(false);




        // Entrance taps do nothing when the URL is empty. An integral-mall URL, or any URL
        // starting with http, posts GO_STORE and then the stored pubkey as a second event. Other
        // URLs in the router scheme open through Router, except online check-in, which first
        // checks for a membership card.
        rvFunctionModule.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HomeFunctionModuleEntity entity = (HomeFunctionModuleEntity) baseQuickAdapter.getItem(i);
                String url = entity.getUrl();
                if (EmptyUtils.isNotEmpty(url)) {
                    if (url.startsWith("mollyfantasy://integral_mall")){
                        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.GO_STORE;
                        EventBus.getDefault().post(event);


                        // The pubkey is whatever refreshUI last took from the fourth entrance's
                        // URL; it is posted as its own event right after GO_STORE.
                        EventBus.getDefault().post(UserCenter.getInstance().getPubkey());

                    }else {
                        if (url.startsWith(Router.getScheme())) {
                            if (url.contains("online_check_in")) {//判断是否线上签到必须会员才可以参加任务
                                // The check-in screen opens only when CheckVipCard's request
                                // succeeds.
                                CheckVipCard(url);
                            } else {
                                Router.startActivity(mContext, url);
                            }

                        }
                        if (url.startsWith("http")) {//进入商城，
                            BaseEvent.CommonEvent event = BaseEvent.CommonEvent.GO_STORE;
                            EventBus.getDefault().post(event);


                            EventBus.getDefault().post(UserCenter.getInstance().getPubkey());

                        }
                    }

                }
            }
        });



        // A URL that starts with "mollyfantasy" and contains "wawa" opens that screen with coupons
        // off. Any other URL containing "http" opens in the web screen, and URLs matching neither
        // do nothing.
        rvGameActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GamesEntity gamesEntity = (GamesEntity) baseQuickAdapter.getItem(i);
                String url = gamesEntity.getUrl();
                if (url.startsWith("mollyfantasy") && url.contains("wawa")) {
                    RouterHelper.getWawaOnlineActivityHelper()
                            .withIsCoupon(false)
                            .start(HomeActivity.this);
                } else {
                    if (url.contains("http")) {
                            RouterHelper.getBaseWebActivityHelper()
                                    .withWeburl(url)
                                    .withIsCoupon(false)
                                    .start(HomeActivity.this);

                    } else if (url.contains("https")) {
                        RouterHelper.getBaseWebActivityHelper()
                                .withWeburl(url)
                                .withIsCoupon(false)
                                .start(HomeActivity.this);
                    }
                }
            }
        });




        rvcActivityTicket.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Time-limited tickets open their detail screen by ticket id, the same way the
                // ticket-center list does below.
                TicketItemEntity ticketItemEntity = (TicketItemEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getTicketDetailActivityHelper()
                        .withTicketId(ticketItemEntity.getId())
                        .start(HomeActivity.this.mContext);
            }
        });
        //活动资讯
        rcvActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ActivityEntity activityEntity = (ActivityEntity) baseQuickAdapter.getItem(i);
                // Puts the news id in the query and the current time in milliseconds after the
                // '#', so each tap opens a distinct URL.
                String url = String.format("https://cdn.app.example/static/info/information_detail.html?information_id=%s#%s", activityEntity.getId(), System.currentTimeMillis());
                RouterHelper.getWebDetailActivityHelper()
                        .withTitle("活动详情")
                        .withUrl(url)
                        .start(HomeActivity.this.mContext);
            }
        });
        //卡券中心
        rcvTicket.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TicketItemEntity ticketItemEntity = (TicketItemEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getTicketDetailActivityHelper()
                        .withTicketId(ticketItemEntity.getId())
                        .start(HomeActivity.this.mContext);
            }
        });

        //活动礼包
        rcvPackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Packages open the goods detail screen by their id.
                PackageEntity packageEntity = (PackageEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getGoodsDetailActivityHelper()
                        .withGoodsId(packageEntity.getId())
                        .start(HomeActivity.this.mContext);
            }
        });

        //门店
        rcvStores.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stores open by store code, not by id.
                StoreItemEntity storeItemEntity = (StoreItemEntity) baseQuickAdapter.getItem(i);
                RouterHelper.getStoreDetailActivityHelper()
                        .withStoreNo(storeItemEntity.getStoreCode())
                        .start(HomeActivity.this.mContext);
            }
        });

        // Runs after every view and handler is set up.
        initYINSI();

    }

    /**
     * Keeps the privacy dialog from showing twice in this activity instance; no dialog result sets
     * it back.
     */
    private boolean isShowingYinsi = false;
    /**
     * True once consent exists, either from a saved flag or from accepting the dialog; onRefresh
     * uses it to decide whether to fetch location and home data.
     */
    private boolean isAdgree = false;


    @Override
    protected void initData() {
        // Draws the last cached response first; refreshUI ignores null, so a first install with no
        // cache keeps the lists hidden.
        HomeDataEntity homeDataEntity = CacheManager.getHomeData();

        refreshUI(homeDataEntity);
        // The refresh work this screen adds is in onRefresh.
        beginRefreshing();

        // Only when consent was saved on an earlier start, this requests permissions through
        // LinPermission with request code 7; on a first run the dialog path handles location
        // instead.
        if (SPUtils.getInstance().contains("isFirstOpen")){
            LinPermission.requestPermission(HomeActivity.this, 7);
        }

    }


    //隐私对话框
    private void initYINSI() {
        // Only the presence of the "isFirstOpen" key counts as consent; the stored value is never
        // read.
        boolean isFirstOpen = SPUtils.getInstance().contains("isFirstOpen");
        isAdgree = isFirstOpen;
        if (!isFirstOpen && !isShowingYinsi) {
            isShowingYinsi = true;
            // Dialog results: 1 accepts, saves the key and loads location and home data right
            // away; 2 kills this app's process; 3 opens the privacy explanation guide; anything
            // else opens the user agreement web page.
            DialogHelper.showYinsiAlertDialog(AppManager.getAppManager().currentActivity(),
                    (dialog, result) -> {
                        if (result == 1) {
                            SPUtils.getInstance().put("isFirstOpen", 1);
                            isAdgree = true;
                            // Before consent, onRefresh skips location, so this call supplies the
                            // first network load of home data on a first run.
                            aboutLocation();

                        } else if (result == 2) {
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        } else if (result == 3) {
                            RouterHelper.getUserGuideActivityHelper()
                                    .withType("privacy_explain")
                                    .start(mContext);
                        } else {
                            RouterHelper.getWebDetailActivityHelper()
                                    .withTitle("用户协议")
                                    .withUrl("https://cdn.app.example/static/html/register_agreement.html")
                                    .start(mContext);
                        }
                    });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the game list each time the activity comes back from the stopped state.
        gameActivity();
    }

    /**
     * Clears the shared list before the request, so the old entries are gone even if the request
     * fails. A non-empty result shows the list and fills it, while an empty result hides it. The
     * subscription is bound to DESTROY so no callback runs on a destroyed screen.
     */
    private void gameActivity(){
        if (gamesEntities.size() != 0) {
            gamesEntities.clear();
        }
        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class)
                .positionList(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<GamesEntity>>() {
                    @Override
                    public void onNext(BaseListResult<GamesEntity> result) {
                        if (result.getData().size() != 0) {
                            rvGameActivity.setVisibility(View.VISIBLE);
                            gamesEntities.addAll(result.getData());
                            homeGameAdapter.setNewData(gamesEntities);
                        } else {
                            rvGameActivity.setVisibility(View.GONE);
                        }
                    }

                });
    }


    //会员验证
    private void CheckVipCard(String url){
        // Fetches the user's membership card behind the loading HUD of HUDLoadDataSubscriber;
        // success alone opens the given URL.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .myVipCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<VipCardEntity>>(mContext) {
                    @Override
                    public void exception(int code, String msg) {
                        // For code 30002 it closes the HUD itself and shows a short toast; every
                        // other error code goes to the default handler.
                        if (code==30002){
                            dismissHud();
                            ToastUtils.showShort("绑定会员卡才能参加任务哦");
                        }else {
                            super.exception(code, msg);
                        }

                    }
                    @Override
                    public void onNext(BaseObjectResult<VipCardEntity> result) {
                        Router.startActivity(HomeActivity.this.mContext, url);
                    }
                });
    }

    @Override
    protected boolean hasLoadMore() {
        // The home page has no paging.
        return false;
    }

    @Override
    protected boolean hasTransparencyStatusBar() {
        // Works together with the status-bar padding added in initView.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(View view) {
        // Games reload on every refresh, whether or not consent was given.
        gameActivity();
        // Location, and the home list load that follows it, only run from a refresh once consent
        // was given, at this start or an earlier one.
        if (isAdgree)
            aboutLocation();

    }

    /**
     * Asks for both location permissions and, if granted, requests a single fix. Every outcome
     * (fix, failed fix, denied permission) ends in loadData, so home data always loads. A failure
     * or denial shows a message first and leaves myLocation as it was.
     */
    private void aboutLocation() {
        RxPermissions rxPermissions = new RxPermissions(getParent());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        // Uses the application context for the location helper.
                        LocationHelper helper = new LocationHelper(getApplicationContext());
                        helper.locationOnce(new LocationHelper.LocationListener() {
                            @Override
                            public void locationSuccess(LocationEntity location) {
                                myLocation = location;
                                loadData();
                            }

                            @Override
                            public void locationFailed(String errmsg) {
                                showMessageDialog("信号弱，定位异常");
                                loadData();
                            }
                        });
                    } else {
                        showMessageDialog("请打开定位权限");
                        loadData();
                    }
                });
    }

    /**
     * Requests the home data with the current coordinates, caches the response and redraws the
     * page from it.
     */
    private void loadData() {
        SPUtils.getInstance().contains("isFirstOpen");

        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class)
                .homeList(myLocation == null ? 0 : myLocation.getLatitude(), myLocation != null ? myLocation.getLongitude() : 0, "v2", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseObjectResult<HomeDataEntity>>(this) {
                    @Override
                    public void onNext(BaseObjectResult<HomeDataEntity> result) {
                        // Caches before drawing, so the next launch's initData shows this same
                        // response.
                        CacheManager.cacheHomeData(result.getData());
                        refreshUI(result.getData());
                    }
                });
    }

    /**
     * Does nothing for null. For each section, a non-empty list shows the view and replaces the
     * adapter data; an empty or null list hides it.
     */
    private void refreshUI(HomeDataEntity homeDataEntity) {
        if (homeDataEntity != null) {
            bannerEntities = homeDataEntity.getAdList();
            try {
                // An empty ad list makes the banner INVISIBLE rather than GONE, so it keeps its
                // 16:9 space; any error while setting banner data is only logged.
                if (bannerEntities != null && bannerEntities.size() > 0) {
                    bannerMainAccordion.setData(bannerEntities, null);
                    bannerMainAccordion.setVisibility(View.VISIBLE);
                    bannerMainAccordion.setCurrentItem(0);
                } else {
                    bannerMainAccordion.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                Log.i("error", e.toString());
            }
            //活动模块
            if (EmptyUtils.isNotEmpty(homeDataEntity.getAppHomeEntranceList())) {
                rvFunctionModule.setVisibility(View.VISIBLE);
                functionAdapter.setNewData(homeDataEntity.getAppHomeEntranceList());


                try {
                    // Splits the fourth entrance's URL on "pubkey". For "x?pubkey=1" the web URL
                    // becomes "x?" and the pubkey "pubkey=1". With fewer than four entries or no
                    // "pubkey" in the URL, the exception is swallowed and the values stored
                    // earlier stay. When "pubkey" appears twice, only the text between the two
                    // matches is kept.
                    String[] splitPubkey =  homeDataEntity.getAppHomeEntranceList().get(3).getUrl().split("pubkey");

                    String pubkey = "pubkey"+splitPubkey[1];
                    UserCenter.getInstance().setPubkey(pubkey);
                    UserCenter.getInstance().setWebUrl(splitPubkey[0]);

                }catch (Exception e){

                }
            } else {
                rvFunctionModule.setVisibility(View.GONE);
            }

            //限时
            if (EmptyUtils.isNotEmpty(homeDataEntity.getMarketTicketList())) {
                // Time-limited tickets come from the market ticket list, not the ticket list used
                // for the ticket center.
                rvcActivityTicket.setVisibility(View.VISIBLE);
                activityTicketAdapter.setNewData(homeDataEntity.getMarketTicketList());
            } else {
                rvcActivityTicket.setVisibility(View.GONE);
            }

            //礼包
            if (EmptyUtils.isNotEmpty(homeDataEntity.getGoodsList())) {
                rcvPackage.setVisibility(View.VISIBLE);
                goodsAdapter.setNewData(homeDataEntity.getGoodsList());
            } else {
                rcvPackage.setVisibility(View.GONE);
            }

            //资讯
            if (EmptyUtils.isNotEmpty(homeDataEntity.getInformationList())) {
                rcvActivity.setVisibility(View.VISIBLE);
                activityAdapter.setNewData(homeDataEntity.getInformationList());
            } else {
                rcvActivity.setVisibility(View.GONE);
            }

            //票列表
            if (EmptyUtils.isNotEmpty(homeDataEntity.getTicketList())) {
                rcvTicket.setVisibility(View.VISIBLE);
                ticketAdapter.setNewData(homeDataEntity.getTicketList());
            } else {
                rcvTicket.setVisibility(View.GONE);
            }

            //门店
            if (EmptyUtils.isNotEmpty(homeDataEntity.getStoreList())) {
                rcvStores.setVisibility(View.VISIBLE);
                storeAdapter.setNewData(homeDataEntity.getStoreList());
            } else {
                rcvStores.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onLoadMore(View view) {
        // Ends the refresh state right away, since hasLoadMore is false.
        endRefreshOrLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results carrying the scan request code are handled; the decoded text
        // goes to QRScanHelper.
        if (resultCode == RESULT_OK && QRReadActivity.isQrScan(requestCode)) {
            String result = QRReadActivity.parseScanResult(requestCode, resultCode, data);
            QRScanHelper.scanResult(getApplicationContext(), result);
        }
    }


    /**
     * Integral mall needs a login. A stored membership card opens that card's ticket screen, and
     * without one the tap posts CHANGE_TO_VIP_CARD. Scanning asks for the camera permission and
     * then starts the scanner, whose result arrives in onActivityResult. Both package buttons open
     * the package list with ticket id -1.
     */
    @OnClick({R.id.iv_qrscan, R.id.tv_more_stores, R.id.tv_more_package, R.id.tv_more_activity, R.id.iv_vip_package, R.id.toolbar_tv_search, R.id.iv_integral_mall, R.id.tv_more_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_integral_mall:
                if (!UserCenter.getInstance().isLogin()) {
                    RouterHelper.getLoginActivityHelper().start(mContext);
                } else {
                    if (UserCenter.getInstance().getVipCardEntity() != null) {
                        RouterHelper.getVipCardTicketActivityHelper()
                                .withCardMemberNo(UserCenter.getInstance().getVipCardEntity().getCardMemberNo())
                                .start(mContext);
                    } else {
                        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.CHANGE_TO_VIP_CARD;
                        EventBus.getDefault().post(event);
                    }

                }
                break;
            case R.id.iv_qrscan:
                RxPermissions rxPermissions = new RxPermissions(getParent());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                QRReadActivity.startScan(mContext);
                            } else {
                                showMessageDialog("请打开相机权限");
                            }
                        });
                break;
            case R.id.tv_more_stores:
                RouterHelper.getNearStoreActivityHelper().start(mContext);
                break;
            case R.id.tv_more_activity:
                RouterHelper.getActivityInformationActivityHelper().start(mContext);
                break;
            case R.id.tv_more_card:
                RouterHelper.getTicketCenterActivityHelper().start(mContext);
                break;
            case R.id.tv_more_package:
                RouterHelper.getPackageActivityHelper().withTicketId(-1).start(mContext);
                break;
            case R.id.iv_vip_package:
                RouterHelper.getPackageActivityHelper().withTicketId(-1).start(mContext);
                break;
            case R.id.toolbar_tv_search:
                RouterHelper.getSearchActivityHelper().start(mContext);
                break;
        }
    }
}
