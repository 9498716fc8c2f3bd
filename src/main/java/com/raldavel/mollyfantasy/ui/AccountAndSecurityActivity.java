/*
 * Shows three account pages in a ViewPager: change password, change mobile and change email. Three
 * radio buttons choose the page. onPreInject sets the layout before the views are injected, so
 * onCreate can use the injected fields to attach the check listeners and build the pager. Checking
 * a button moves the pager to a fixed index that matches the order of fragmentList.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.ChangeEmailFragment;
import com.raldavel.mollyfantasy.ui.fragment.ChangeMobileFragment;
import com.raldavel.mollyfantasy.ui.fragment.ChangePasswordFragment;

import java.util.ArrayList;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.fragment.support.v4.Fragment;

public class AccountAndSecurityActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    @InjectView(id = R.id.rb_update_password)
    private RadioButton mRbUpdatePassword;

    @InjectView(id = R.id.rb_update_mobile)
    private RadioButton mRbUpdatemobile;

    @InjectView(id = R.id.rb_update_email)
    private RadioButton mRbUpdateEmail;

    @InjectView(id = R.id.viewpager)
    private ViewPager mViewPager;

    /**
     * Pages in display order: index 0 is the password page, 1 is mobile and 2 is email.
     * onCheckedChanged relies on these indices.
     */
    private ArrayList<Fragment> fragmentList;

    public static Intent getIntent(Context ctx){
        Intent intent = new Intent(ctx,AccountAndSecurityActivity.class);
        return intent ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // View injection happens inside super.onCreate, after onPreInject, so the RadioButton and
        // ViewPager fields are set from here on.
        super.onCreate(savedInstanceState);

        mRbUpdatemobile.setOnCheckedChangeListener(this);
        mRbUpdateEmail.setOnCheckedChangeListener(this);
        mRbUpdatePassword.setOnCheckedChangeListener(this);
        initPagerViewer();

    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        // The layout must be set here, before injection, because @InjectView looks its ids up in
        // the content view.
        setContentView(R.layout.activity_account_and_security_activity);
    }

    private void initPagerViewer(){
        // The list is rebuilt on each onCreate and handed straight to a new adapter.
        fragmentList = new ArrayList<>();
        Fragment changePasswordFragment = new ChangePasswordFragment() ;
        Fragment changeMobileFragment = new ChangeMobileFragment();
        Fragment changeEmail = new ChangeEmailFragment();

        fragmentList.add(changePasswordFragment);
        fragmentList.add(changeMobileFragment);
        fragmentList.add(changeEmail);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList));
        mViewPager.setCurrentItem(0);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A button losing its check also fires, with isChecked false, and is ignored. One tap
        // therefore moves the pager once, for the newly checked button.
        if(isChecked){
            if(buttonView == mRbUpdatePassword){
                mViewPager.setCurrentItem(0);
            }else if(buttonView == mRbUpdatemobile){
                mViewPager.setCurrentItem(1);
            }else if(buttonView == mRbUpdateEmail){
                mViewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Serves fragments directly from the given list, so the page count and positions follow the
     * list's size and order.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> list) {
            super(fm);
            this.list = list ;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() minus 1.
            return list.get(position);
        }
    }
}
