/*
 * Receives callbacks from the CMB payment SDK. It creates the API in initData, and passes the
 * launching intent, any new intent and any activity result to handleIntent, which answers through
 * onResp. A response code of 0 closes the screen and posts CMB_PAY_SUCCESS; any other code shows a
 * failure dialog and closes.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBResponse;

import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class CMBApiEntryActivity extends BaseActivity implements CMBEventHandler {
    private CMBApi api;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initData() {
        api = CMBApiFactory.createCMBAPI(this, CMBApi.PaySdk.mAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        api.handleIntent(data, this);

    }

    @Override
    public void onResp(CMBResponse cmbResponse) {
        if (cmbResponse.mRespCode == 0) {
            mContext.finish();
            EventBus.getDefault().post(BaseEvent.CommonEvent.CMB_PAY_SUCCESS);
        } else {
            showMessageDialog("支付失败");
            mContext.finish();
        }
    }
}
