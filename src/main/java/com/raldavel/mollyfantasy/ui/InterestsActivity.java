/*
 * Shows the member's rank label and links to the invite, level, activity, nearby store and task
 * screens. The rank comes from the consumeLevel request when logged in. It is reloaded on LOGIN
 * and BUY_SUCCESS events, cleared on LOGOUT and set straight from the event's object on
 * REFRESH_MEMBER_LEVEL. showRank turns rank numbers 1 to 5 into labels and clears the text for any
 * other value.
 */
package com.raldavel.mollyfantasy.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.model.ConsumeLevelEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterActivity("interests")
public class InterestsActivity extends BaseToolBarActivity {


    @BindView(R.id.tv_achievement)
    TextView tvAchievement;

    @Override
    protected int getLayout() {
        return R.layout.activity_interests;
    }

    @Override
    protected void initData() {
        loadMemberLevel();
    }


    @Override
    protected void registEventBus() {
        // Registration lets handleEvent receive login, logout, purchase and level events;
        // unRegistEventBus removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            loadMemberLevel();
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            tvAchievement.setText("");
        } else if (event == BaseEvent.CommonEvent.BUY_SUCCESS) {
            loadMemberLevel();
        } else if (event == BaseEvent.CommonEvent.REFRESH_MEMBER_LEVEL) {
            // The object is turned to text and parsed, so an Integer 3 or the string "3" both give
            // rank 3.
            showRank(Integer.parseInt(event.getObject().toString()));
        }
    }

    private void loadMemberLevel() {
        // When logged out, no request is made and the label keeps its current text.
        if (UserCenter.getInstance().isLogin()) {
            // Cleared first so an old rank is not shown while loading; if the request fails, the
            // label stays empty.
            tvAchievement.setText("");
            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .consumeLevel()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<ConsumeLevelEntity>>())
                    .compose(this.<BaseObjectResult<ConsumeLevelEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseObjectResult<ConsumeLevelEntity>>() {
                        @Override
                        public void onNext(BaseObjectResult<ConsumeLevelEntity> baseObjectResult) {
                            showRank(baseObjectResult.getData().getRank());
                        }
                    });
        }
    }

    private void showRank(int rank) {
        // Ranks 1 to 5 map to labels in ascending order, for example 3 gives the third label; 0, 6
        // or any other value clears the text.
        switch (rank) {
            case 1:
                tvAchievement.setText("普通会员");
                break;
            case 2:
                tvAchievement.setText("青铜会员");
                break;
            case 3:
                tvAchievement.setText("黄金会员");
                break;
            case 4:
                tvAchievement.setText("铂金会员");
                break;
            case 5:
                tvAchievement.setText("钻石会员");
                break;
            default:
                tvAchievement.setText("");
                break;
        }
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @OnClick({R.id.tv_friends, R.id.tv_expand, R.id.tv_activity, R.id.tv_stores, R.id.tv_task})
    public void onClick(View view) {
        // Each id bound above opens one screen through RouterHelper; other ids do nothing.
        switch (view.getId()) {
            case R.id.tv_friends:
                RouterHelper.getInviteFriendActivityHelper().start(mContext);
                break;
            case R.id.tv_expand:
                RouterHelper.getMemberLevelActivityHelper().start(mContext);
                break;
            case R.id.tv_activity:
                RouterHelper.getActivityInformationActivityHelper().start(mContext);
                break;
            case R.id.tv_stores:
                RouterHelper.getNearStoreActivityHelper().start(mContext);
                break;
            case R.id.tv_task:
                RouterHelper.getIntegralTaskActivityHelper().start(mContext);
                break;
        }

    }
}
