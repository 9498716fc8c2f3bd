package com.raldavel.mollyfantasy;

import cn.jpush.android.api.JPushInterface;

import com.rallaria.router.Router;
import com.raldavel.mollyfantasy.api.result.BannerListResult;
import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.api.result.TaskScoreResult;
import com.raldavel.mollyfantasy.api.task.BannerListAsyncTask;
import com.raldavel.mollyfantasy.api.task.GetMemberInfoAsyncTask;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.model.BindStoreInfoModel;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.model.StoreInfoModel;
import com.raldavel.mollyfantasy.persist.BindStoreEntityManager;
import com.raldavel.mollyfantasy.persist.MemberInfoEntityManager;
import com.raldavel.mollyfantasy.persist.StoreInfoEntityManager;
import com.raldavel.mollyfantasy.router.MLHXRouter;
import com.raldavel.mollyfantasy.router.MLHXRouterFilter;

import org.droidparts.AbstractApplication;
import org.droidparts.Injector;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: sets up the router (scheme, table, login filter), keeps the push registration id,
 * and holds the signed-in member and the chosen stores of the older screens, read from the database
 * at start and written by saveCacheData(). A sign-in or sign-out of the current screens (LOGIN /
 * LOGOUT) sets or clears that member. The areas load at start, and the current store's banners
 * whenever that store is set.
 */
public class AppContext extends AbstractApplication {

    /**
     * Scheme of the app's router URLs, e.g. "mollyfantasy://login".
     */
    private static final String ROUTER_SCHEME = "mollyfantasy";

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static AppContext instance;

    /**
     * Null while the current store's banners load, when loading fails, or when there is no current
     * store.
     */
    public BannerListResult bannerList;
    public TaskScoreResult taskScore2;
    public String payProductType;
    public String registrationId;

    private MemberInfoModel memberInfo;
    private StoreInfoModel currentStoreInfoModel;
    private BindStoreInfoModel bindStoreModel;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // droidparts set-up: reads DependencyProvider (manifest meta-data), which supplies the database.
        super.onCreate();
        // Set before the router and the tasks below, which may call getInstance().
        instance = this;

        // The scheme, route table and filter must all be in place before any router URL is opened.
        Router.setScheme(ROUTER_SCHEME);
        Router.register(new MLHXRouter());
        Router.setFilter(new MLHXRouterFilter());

        registrationId = JPushInterface.getRegistrationID(this);

        // These reads need the database, which super.onCreate() has to set up first.
        memberInfo = new MemberInfoEntityManager(this).readMemberInfo();
        // This goes through the setter so that a store saved earlier starts loading its banners at
        // once.
        setCurrentStoreInfoModel(new StoreInfoEntityManager(this).readStoreInfo());
        bindStoreModel = new BindStoreEntityManager(this).readStoreInfo();
        // Registered after the saved member is read, so a LOGIN event replaces it and is not
        // overwritten by the read.
        EventBus.getDefault().register(this);
        // Creates the shared AreaManager through DependencyProvider, which loads the areas.
        Injector.getDependency(this, AreaManager.class);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * LOGIN: loads the signed-in member through the older api with the new token and keeps it, as
     * MemberCenterActivity does; LOGOUT: forgets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            // The token is captured at event time, so the kept member carries the same token the
            // request used.
            final String token = UserCenter.getInstance().getToken();
            new GetMemberInfoAsyncTask(this, new AsyncTaskResultListener<GetMemberInfoResult>() {
                @Override
                public void onAsyncTaskSuccess(GetMemberInfoResult result) {
                    // A failed or unsuccessful load keeps whatever member was held before.
                    if (result.isSuccess()) {
                        setMemberInfo(new MemberInfoModel(token, result));
                        saveCacheData();
                    }
                }

                @Override
                public void onAsyncTaskFailure(Exception e) {
                }
            }, token).execute();
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            // Only the member is cleared; both stores stay as they are and are saved again.
            setMemberInfo(null);
            saveCacheData();
        }
    }

    public MemberInfoModel getMemberInfo() {
        return memberInfo;
    }

    /**
     * Only changes memory; call saveCacheData() to keep it across restarts.
     */
    public void setMemberInfo(MemberInfoModel memberInfo) {
        this.memberInfo = memberInfo;
    }

    public StoreInfoModel getCurrentStoreInfoModel() {
        return currentStoreInfoModel;
    }

    public void setCurrentStoreInfoModel(StoreInfoModel currentStoreInfoModel) {
        this.currentStoreInfoModel = currentStoreInfoModel;
        // Cleared at once so the banners of the previous store are never shown for the new one.
        bannerList = null;
        if (currentStoreInfoModel == null) {
            return;
        }
        new BannerListAsyncTask(this, new AsyncTaskResultListener<BannerListResult>() {
            @Override
            public void onAsyncTaskSuccess(BannerListResult result) {
                // Kept only while that store is still the current one.
                if (result.isSuccess() && AppContext.this.currentStoreInfoModel == currentStoreInfoModel) {
                    bannerList = result;
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
            }
        }, currentStoreInfoModel.storeId).execute();
    }

    public BindStoreInfoModel getBindStoreModel() {
        return bindStoreModel;
    }

    public void setBindStoreModel(BindStoreInfoModel bindStoreModel) {
        this.bindStoreModel = bindStoreModel;
    }

    /**
     * Writes the member and both stores to the database; a null one clears its table.
     */
    public void saveCacheData() {
        MemberInfoEntityManager memberManager = new MemberInfoEntityManager(this);
        if (memberInfo != null) {
            memberManager.saveMemberInfo(memberInfo);
        } else {
            memberManager.delete().execute();
        }
        StoreInfoEntityManager storeManager = new StoreInfoEntityManager(this);
        if (currentStoreInfoModel != null) {
            storeManager.saveStoreInfo(currentStoreInfoModel);
        } else {
            storeManager.delete().execute();
        }
        BindStoreEntityManager bindManager = new BindStoreEntityManager(this);
        if (bindStoreModel != null) {
            bindManager.saveStoreInfo(bindStoreModel);
        } else {
            bindManager.delete().execute();
        }
    }
}
