/*
 * Resets a password through an SMS code: the user requests a code for a mobile number, then
 * submits the number, the code and a new password. An optional mobile router field prefills and
 * locks the number. commit validates locally and sends the password to forgetPassword as a
 * lowercase MD5 hex digest. On success it clears all three fields, shows a message and calls
 * delayFinish.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("update_password")
public class UpdatePasswordActivity extends BaseToolBarActivity {
    @BindView(R.id.et_mobile)
    ClearableEditText etMobile;
    @BindView(R.id.et_sms_code)
    ClearableEditText etSmsCode;
    @BindView(R.id.et_password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_send_sms)
    SendSmsButton btnSendSms;

    /**
     * Filled from the router extra named mobile; when it is empty or absent, the number field
     * stays editable.
     */
    @RouterField("mobile")
    private String mobile;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A supplied number is shown and disabled, so the user cannot request a code or submit for
        // a different number.
        if (EmptyUtils.isNotEmpty(mobile)){
            etMobile.setText(mobile);
            etMobile.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                sendSms();
                break;
            case R.id.btn_confirm:
                commit();
                break;
            default:
                break;
        }
    }

    private void sendSms() {
        //发送验证码
        String  mobile = etMobile.getText().toString().trim();
        // Sends the trimmed number with the scene tag forget and the value 60; the listener only
        // reports the outcome in a dialog.
        btnSendSms.sendSms(mobile, "forget", 60, new SendSmsButton.SendSmsListener() {
            @Override
            public void startSend() {

            }

            @Override
            public void sendSuccess() {
                showMessageDialog("验证码已发送，请注意查收");
            }

            @Override
            public void sendError(String msg) {
                showMessageDialog("验证码发送失败: " + msg);
            }
        });
    }

    private void commit() {
        String  mobile = etMobile.getText().toString().trim();
        String  smsCode = etSmsCode.getText().toString().trim();
        String  password = etPassword.getText().toString().trim();
        // Checks run in order and only the first failure is shown. The password is trimmed before
        // the length test, so "  12345 " becomes "12345" with length 5 and is rejected as shorter
        // than 6.
        if (EmptyUtils.isEmpty(mobile)){
            showMessageDialog("请输入手机号");
        }else if (!RegexUtils.isMobileSimple(mobile)){
            showMessageDialog("手机号格式错误");
        }else if (EmptyUtils.isEmpty(smsCode)){
            showMessageDialog("请输入短信验证码");
        }else if (EmptyUtils.isEmpty(password)){
            showMessageDialog("请输入密码");
        }else if (password.length()<6){
            showMessageDialog("密码最少6位");
        }else {
            // The password is hashed with MD5 and the hex string lower-cased, so the plain text is
            // not sent and the server gets 32 lowercase hex characters. As on the other screens,
            // the call runs on io, reports on the main thread and ends on DESTROY.
            RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                    .forgetPassword(mobile,smsCode,EncryptUtils.encryptMD5ToString(password).toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(mContext) {
                        @Override
                        public void onNext(BaseResult result) {
                            // Clearing the fields before the success dialog leaves nothing to
                            // resubmit while delayFinish(1500) is pending.
                            etMobile.setText("");
                            etSmsCode.setText("");
                            etPassword.setText("");
                            showMessageDialog("修改成功");
                            delayFinish(1500);
                        }
                    });
        }
    }
}
