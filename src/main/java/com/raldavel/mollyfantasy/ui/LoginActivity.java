/*
 * Hosts the login screen as a toolbar activity whose content area holds one login fragment at a
 * time, starting with the password form; initData loads nothing.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rallaria.router.RouterActivity;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.PasswordLoginFragment;
import com.raldavel.mollyfantasy.ui.fragment.SmsLoginFragment;

/**
 * 登录页: password login first; each login fragment switches to the other through changeFragment.
 */
@RouterActivity("login")
public class LoginActivity extends BaseToolBarActivity {

    /**
     * Builds an explicit intent that starts this screen; callers add any extras themselves.
     */
    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, LoginActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("登录");
        // Shows the password form first. When the activity is recreated from saved state, this
        // puts a fresh fragment in place of the restored one, because replace swaps out whatever
        // fl_content already holds.
        changeFragment(1);
    }

    @Override
    protected void initData() {
    }

    /**
     * 1 shows the password login, 2 the SMS code login.
     */
    public void changeFragment(int type) {
        // Any value other than 2, including 0 or a negative number, falls back to the password
        // form. For example, changeFragment(3) shows PasswordLoginFragment.
        Fragment fragment = type == 2 ? new SmsLoginFragment() : new PasswordLoginFragment();
        // replace drops whatever fragment sits in fl_content, so switching back and forth never
        // stacks fragments. No back-stack entry is added, so Back leaves the activity rather than
        // returning to the previous form.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }
}
