package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;

/**
 * Local page opened from the about-us list: the app name and installed version, no loading.
 */
public class About extends BaseToolBarActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("关于");
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText(getString(R.string.app_name) + " " + AppUtils.getAppInfo().getVersionName());
    }

    @Override
    protected void initData() {
    }
}
