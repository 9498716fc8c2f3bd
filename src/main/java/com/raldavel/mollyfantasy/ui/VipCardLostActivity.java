/*
 * Reports a VIP member card as lost after SMS verification. The route supplies name, card number,
 * mobile and member number, and initView displays the first three. The send button requests a code
 * for the supplied mobile. The confirm button submits mobile, code and member number to the member
 * API. On success it posts VIP_CARD_LOST on the default EventBus, shows a dialog and finishes the
 * screen after a delay.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * description : VIP会员卡 挂失
 */
@RouterActivity("vip_card_lost")
public class VipCardLostActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_sms_code)
    ClearableEditText etSmsCode;
    @BindView(R.id.btn_send_sms)
    SendSmsButton btnSendSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @RouterField("name")
    private String name;
    @RouterField("card_no")
    private String cardNo;
    /**
     * Used both for the SMS request and for the lost-card request; the screen offers no way to
     * edit it.
     */
    @RouterField("mobile")
    private String mobile;
    /**
     * Never displayed; only sent with the lost-card request.
     */
    @RouterField("member_no")
    private String memberNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card_lost;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // If a route value was not injected, %s prints the null field as "null".
        tvName.setText(String.format("姓名:   %s", name));
        tvNumber.setText(String.format("卡号:   %s", cardNo));
        tvPhone.setText(String.format("手机号:   %s", mobile));
    }

    private void commit() {
        // Trimming makes whitespace-only input count as empty, so it is rejected before any
        // request is made.
        String code = etSmsCode.getText().toString().trim();//短信验证码不能为空
        if (EmptyUtils.isEmpty(code)) {
            showMessageDialog("请输入短信验证码");
            return;
        }

        // The HUD subscriber handles the request, and binding to DESTROY drops the result if the
        // screen closes first.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class).
                vipCardLost(mobile, code, memberNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseResult>(this) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The event is posted before the dialog and the 1500 ms delayed finish, so
                        // subscribers elsewhere are told of the loss before this screen goes away.
                        EventBus.getDefault().post(BaseEvent.CommonEvent.VIP_CARD_LOST);
                        showMessageDialog("已挂失");
                        delayFinish(1500);
                    }
                });
    }

    private void sendSms() {
        // The route-supplied number is checked with a simple regex before any SMS request. Because
        // it cannot be edited here, a failure cannot be corrected on this screen.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号格式不正确");
            return;
        }
        // The "lost_card" type and 60 are passed to SendSmsButton as given; outcomes come back
        // through this listener, whose startSend does nothing.
        btnSendSms.sendSms(mobile, "lost_card", 60, new SendSmsButton.SendSmsListener() {
            @Override
            public void startSend() {

            }

            @Override
            public void sendSuccess() {
                showMessageDialog("短信已发送，请注意查收");
            }

            @Override
            public void sendError(String errorStr) {
                showMessageDialog(errorStr);
            }
        });
    }

    @OnClick({R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Any other view id passes through the switch without action.
        switch (view.getId()) {
            case R.id.btn_send_sms:
                sendSms();
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }
}
