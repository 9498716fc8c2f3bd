/*
 * Second step of adding a membership card. The card data arrives as a JSON string through a router
 * field, and initData parses it to fill the card view and the phone label. The send-SMS button
 * asks for a code for the card's stored phone number. The confirm button checks the phone, member
 * number and typed code, then calls the add-card endpoint. On success it clears the code, posts
 * VIP_CARD_ADD over EventBus and closes after a delay; both button actions read cardEntity, so
 * they depend on initData having parsed it.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.raldavel.mollyfantasy.model.AddVipCardEntity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;
import com.raldavel.mollyfantasy.ui.view.VipCardView;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("add_vip_card_2")
public class AddTwoActivity extends BaseToolBarActivity {
    @BindView(R.id.vip_card_view)
    VipCardView vipCardView;
    /**
     * Filled by the router from the "json_card_info" extra and holds the serialized
     * AddVipCardEntity handed over from the previous step.
     */
    @RouterField("json_card_info")
    private String jsonCardInfo;
    /**
     * Set only in initData. It stays null when jsonCardInfo is empty or parsing throws, and both
     * addCard and sendSms read it.
     */
    private AddVipCardEntity cardEntity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_send_sms)
    SendSmsButton btnSendSms;
    @BindView(R.id.et_sms_code)
    ClearableEditText etSmsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_two;
    }

    @Override
    protected void initData() {
        // A null or empty string shows a dialog here and leaves cardEntity unset.
        if (EmptyUtils.isEmpty(jsonCardInfo)) {
            showMessageDialog("会员卡信息不存在");
        } else {
            // Any exception, from parsing or from the view setters, ends in this one generic error
            // dialog.
            try {
                cardEntity = GsonUtils.fromJsonString(jsonCardInfo, AddVipCardEntity.class);
                vipCardView.setCardInfo(
                        cardEntity.getCardNo(),
                        cardEntity.getLeagName(),
                        cardEntity.getStoreName(),
                        cardEntity.getLeagNo(),
                        false, false);
                // The number shown is the card's stored phone, not user input, and the same value
                // is used for the SMS request and the add request.
                tvPhone.setText(String.format("手机号：%s", cardEntity.getLeagTel()));
            } catch (Exception e) {
                showMessageDialog("会员卡信息错误");
            }
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    /**
     * Checks run in order: phone, member number, then SMS code, and only the first failure is
     * shown. For example, an invalid phone with an empty code reports only the phone error. Any
     * exception thrown while reading the fields or building the request shows its message in a
     * dialog.
     */
    private void addCard() {
        try {
            String mobile = cardEntity.getLeagTel();
            String leagNo = cardEntity.getLeagNo();
            // Trimmed, so a code made only of spaces counts as empty below.
            String smsCode = etSmsCode.getText().toString().trim();
            if (!RegexUtils.isMobileSimple(mobile)) {
                showMessageDialog("手机号错误");
            } else if (EmptyUtils.isEmpty(leagNo)) {
                showMessageDialog("会员编号错误");
            } else if (EmptyUtils.isEmpty(smsCode)) {
                showMessageDialog("请输入短信验证码");
            } else {
                // The request runs on the io scheduler and delivers on the main thread.
                // HttpResultFunc maps the raw result before the subscriber sees it, and binding
                // until DESTROY drops a response that arrives after the activity is destroyed.
                RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                        .addVipCard(mobile, smsCode, cardEntity.getCardNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new HttpResultFunc<BaseResult>())
                        .compose(this.<BaseResult>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new HUDLoadDataSubscriber<BaseResult>(this) {
                            @Override
                            public void onNext(BaseResult baseResult) {
                                showMessageDialog("添加成功");
                                etSmsCode.setText("");
                                // Tells EventBus subscribers that a card was added before this
                                // screen closes.
                                EventBus.getDefault().post(BaseEvent.CommonEvent.VIP_CARD_ADD);
                                // Waits before finishing so the success dialog is shown first.
                                delayFinish(1000);
                            }
                        });
            }
        } catch (Exception e) {
            showMessageDialog(e.getMessage());
        }
    }

    /**
     * Only the phone format is checked here. The stored phone, the "add_card" tag and 60 go to
     * SendSmsButton, which reports back through the listener; success and error both only show a
     * toast.
     */
    private void sendSms() {
        String mobile = cardEntity.getLeagTel();
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("手机号错误");
        } else {
            btnSendSms.sendSms(mobile, "add_card", 60, new SendSmsButton.SendSmsListener() {
                @Override
                public void startSend() {

                }

                @Override
                public void sendSuccess() {
                    Toast.makeText(mContext, "短信已发送，请注意查收", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void sendError(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_send_sms , R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                sendSms();
                break;
            case R.id.btn_confirm:
                addCard();
                break;
        }
    }
}
