/*
 * Settings screen whose three rows each start another routed screen, and whose sign-out button is
 * shown according to UserCenter's login state. initView wires the clicks and stores the button,
 * and initData then uses that stored button to set its visibility. Sign-out asks for confirmation
 * through DialogHelper before the session is cleared.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.DialogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: feedback, about us, the introduction, and sign-out (shown only when signed in).
 */
@RouterActivity("setting")
public class SettingActivity extends BaseToolBarActivity {

    /**
     * Kept from initView so that initData can reach it later.
     */
    private View btnLogout;

    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, SettingActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("设置");
        findViewById(R.id.tv_feedback).setOnClickListener(v -> RouterHelper.getFeedbackActivityHelper().start(mContext));
        findViewById(R.id.tv_about).setOnClickListener(v -> RouterHelper.getAboutUsActivityHelper().start(mContext));
        findViewById(R.id.tv_introduce).setOnClickListener(v -> RouterHelper.getIntroduceActivityHelper().start(mContext));
        btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(v -> logout());
    }

    @Override
    protected void initData() {
        // Checked once here; GONE also removes the button's space from the layout.
        btnLogout.setVisibility(UserCenter.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * After confirmation the session is dropped locally and LOGOUT is posted, then the screen closes.
     */
    private void logout() {
        DialogHelper.showAlertDialog(mContext, "确定要退出登录吗？", "取消", "确定", (dialog, result) -> {
            // Only a result of 1 signs out; any other result does nothing here.
            if (result == 1) {
                UserCenter.getInstance().logout();
                // Posted after the local session is cleared, so subscribers that check UserCenter
                // when they receive LOGOUT already see the signed-out state.
                EventBus.getDefault().post(BaseEvent.CommonEvent.LOGOUT);
                finish();
            }
        });
    }
}
