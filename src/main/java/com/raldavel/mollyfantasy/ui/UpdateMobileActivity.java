/*
 * Lets the signed-in user change their bound mobile number in two steps on one screen. In step
 * one, a code is sent to the current number, which is read from UserCenter and locked, and
 * verifyOldMobile checks that code. On success, isFirst flips to false, the second panel replaces
 * the first and the confirm button becomes the submit button. In step two, a code is sent to the
 * new number, and updateMobile posts the new number with both codes. It then caches the returned
 * token and user in UserCenter and posts UPDATE_USER on EventBus, so the steps must run in that
 * order.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.rallaria.router.RouterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("update_mobile")
public class UpdateMobileActivity extends BaseToolBarActivity {
    @BindView(R.id.et_mobile)
    ClearableEditText etMobile;
    @BindView(R.id.et_sms_code)
    ClearableEditText etSmsCode;
    @BindView(R.id.btn_send_sms)
    SendSmsButton btnSendSms;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.et_new_mobile)
    ClearableEditText etNewMobile;
    @BindView(R.id.et_new_sms_code)
    ClearableEditText etNewSmsCode;
    @BindView(R.id.btn_send_new_sms)
    SendSmsButton btnSendNewSms;
    @BindView(R.id.ll_secend)
    LinearLayout llSecend;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Tracks which step is active; it starts true and only a successful verifyOldMobile sets it
     * false, so it decides which panel is visible and what btnConfirm does.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_mobile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The old number comes from the cached user entity and the field is disabled, so step one
        // always works on the number on record rather than typed input.
        etMobile.setText(UserCenter.getInstance().getUserEntity().getMobile());
        etMobile.setEnabled(false);
        // isFirst still holds its initial true here, so the first panel is the one shown when the
        // screen opens.
        if (isFirst) {
            llFirst.setVisibility(View.VISIBLE);
            llSecend.setVisibility(View.GONE);
        } else {
            llFirst.setVisibility(View.GONE);
            llSecend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_send_sms, R.id.btn_send_new_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                sendOldSms();
                break;
            case R.id.btn_send_new_sms:
                sendNewSms();
                break;
            // One confirm button serves both steps; isFirst picks verification of the old number
            // or the final update call.
            case R.id.btn_confirm:
                if (isFirst) {
                    verifyOldMobile();
                } else {
                    updateMobile();
                }
                break;
            default:
                break;
        }
    }

    private void sendOldSms() {
        //发送验证码
        String mobile = etMobile.getText().toString().trim();
        // Checks run in order and the first failure shows its dialog and stops, so no code is
        // requested for an empty or badly formatted number.
        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("请输入手机号");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号格式错误");
        } else {
            // Passes the scene tag verify_mobile and the value 60 to SendSmsButton along with the
            // old number; the listener only reports success or the error text in a dialog, and
            // startSend does nothing.
            btnSendSms.sendSms(mobile, "verify_mobile", 60, new SendSmsButton.SendSmsListener() {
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
    }

    private void sendNewSms() {
        //发送验证码
        String mobile = etNewMobile.getText().toString().trim();
        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("请输入手机号");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号格式错误");
        } else if (mobile.equals(UserCenter.getInstance().getUserEntity().getMobile())) {
            showMessageDialog("请勿使用旧号码");
        } else {
            // Uses the scene tag update_mobile, so the code goes to the new number rather than the
            // old one.
            btnSendNewSms.sendSms(mobile, "update_mobile", 60, new SendSmsButton.SendSmsListener() {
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
    }

    private void verifyOldMobile() {
        String mobile = etMobile.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号格式错误");
        } else if (EmptyUtils.isEmpty(smsCode)) {
            showMessageDialog("请输入短信验证码");
        } else {
            // The request runs on the io scheduler and results arrive on the main thread, so
            // onNext can touch views. bindUntilEvent(DESTROY) ends the subscription if the
            // activity is destroyed first.
            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .verifyOldMobile(mobile, smsCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(mContext) {
                        @Override
                        public void onNext(BaseResult result) {
                            // Entering step two: with isFirst false the next confirm calls
                            // updateMobile, and the button text changes to submit.
                            isFirst = false;
                            llFirst.setVisibility(View.GONE);
                            llSecend.setVisibility(View.VISIBLE);
                            btnConfirm.setText("提交");
                        }
                    });
        }
    }

    private void updateMobile() {
        String mobile = etNewMobile.getText().toString().trim();
        // The old-number code is read again from the now hidden first panel, so its text must
        // still be in etSmsCode after step one; the request sends it together with the new number
        // and the new code.
        String oldSmsCode = etSmsCode.getText().toString().trim();
        String smsCode = etNewSmsCode.getText().toString().trim();
        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号格式错误");
        } else if (mobile.equals(UserCenter.getInstance().getUserEntity().getMobile())) {
            showMessageDialog("请勿使用旧号码");
        } else if (EmptyUtils.isEmpty(oldSmsCode)) {
            showMessageDialog("旧手机验证码不能为空");
        } else if (EmptyUtils.isEmpty(smsCode)) {
            showMessageDialog("请输入短信验证码");
        } else {
            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .updateMobile(mobile, oldSmsCode, smsCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<LoginResult>>(mContext) {
                        @Override
                        public void onNext(BaseObjectResult<LoginResult> result) {
                            // The response carries a fresh token and user; both are cached in
                            // UserCenter before the event is posted, so listeners reading
                            // UserCenter see the new number.
                            UserEntity userEntity = result.getData().getUser();
                            UserCenter.getInstance().setToken(result.getData().getToken());
                            UserCenter.getInstance().setUserEntity(userEntity);

                            // UPDATE_USER carries the updated user entity as its object to
                            // EventBus subscribers.
                            BaseEvent.CommonEvent event = BaseEvent.CommonEvent.UPDATE_USER;
                            event.setObject(userEntity);
                            EventBus.getDefault().post(event);

                            showMessageDialog("修改成功");
                            delayFinish(1500);
                        }
                    });
        }
    }
}
