/*
 * Games tab: shows a list of game entries, fetched from the server every time the screen resumes,
 * and opens each entry according to its URL. A login banner is shown while the user is logged out.
 * Its visibility is set from the current login state in initView and then kept in step by LOGIN
 * and LOGOUT events from EventBus; a login also triggers a reload. The banner's button starts the
 * login screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GamesAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.model.GamesEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterActivity("games")
public class GamesActivity extends BaseToolBarActivity {
    @BindView(R.id.games_rv)
    RecyclerView gamesRv;
    @BindView(R.id.rlayout_login)
    RelativeLayout rlayoutLogin;
    private GamesAdapter adapter;
    /**
     * Only the adapter's initial, empty list; fetched results go to the adapter through setNewData
     * rather than into this field.
     */
    private List<GamesEntity> games;

    @Override
    protected int getLayout() {
        return R.layout.activity_games;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initData() {
        games = new ArrayList<>();
        adapter = new GamesAdapter(mContext, games);
        gamesRv.setLayoutManager(new LinearLayoutManager(GamesActivity.this));
        gamesRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String strUrl = ((GamesEntity) adapter.getItem(position)).getUrl();
                // Checks run in order, so app-scheme URLs starting with "mollyfantasy" are handled
                // before any "http" test. One containing "wawa" opens the
                // getWawaOnlineActivityHelper screen with isCoupon false, and one containing
                // "nothing" does nothing.
                if (strUrl.startsWith("mollyfantasy") && strUrl.contains("wawa")) {
                    RouterHelper.getWawaOnlineActivityHelper().withIsCoupon(false).start(GamesActivity.this);
                }else if(strUrl.startsWith("mollyfantasy") && strUrl.contains("nothing")){
                   return;
                } else if (strUrl.contains("http")) {
                    RouterHelper.getBaseWebActivityHelper().withWeburl(strUrl).withIsCoupon(false).start(GamesActivity.this);
                } else if (strUrl.contains("https")) {
                    RouterHelper.getBaseWebActivityHelper().withWeburl(strUrl).withIsCoupon(false).start(GamesActivity.this);
                }else {
                    // setNewData replaces the adapter's list, so read the item from the adapter
                    if(adapter.getData().size()!=0 && ((GamesEntity) adapter.getItem(position)).getDisplayName().equals("游戏中心")){
                         RouterHelper.getGameCenterActivityHelper().withGameUrl(strUrl).start(GamesActivity.this);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        RouterHelper.getLoginActivityHelper().start(mContext);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideBackButton();
        // Sets the banner from the login state at creation; later changes arrive through
        // handleEvent.
        if(UserCenter.getInstance().isLogin()){
            rlayoutLogin.setVisibility(View.GONE);
        }else{
            rlayoutLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh when returning to this screen.
        loadData();
    }

    @Override
    protected void registEventBus() {
        // Registration lets the @Subscribe handler receive CommonEvent posts; the matching
        // unregister is in unRegistEventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            rlayoutLogin.setVisibility(View.GONE);
            loadData();
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            rlayoutLogin.setVisibility(View.VISIBLE);
        }
    }

    private void loadData(){
        // Calls positionList with 3 on the io scheduler and delivers the result on the main
        // thread. The subscription is disposed on destroy, so a late reply does not touch the
        // adapter.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).positionList(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<GamesEntity>>() {

                    @Override
                    public void onNext(BaseListResult<GamesEntity> result) {
                        // Replaces the adapter's items with the fetched entries.
                        adapter.setNewData(result.getData());
                    }
                });

    }
}
