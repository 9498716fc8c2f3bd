/*
 * Moves a member's card points (integral) into the app as beans at the routed scale. The routed
 * integral, scale and card number fill the labels; a text watcher keeps the entered amount between
 * 0 and the available integral and updates the bean preview. The button re-reads the field, checks
 * the card number and the amount, then sends the transfer. On success it posts
 * VIP_CARD_INTEGRAL_OUT carrying the amount and closes after a short delay.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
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
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("integral_out")
public class IntegralOutActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_bean_num)
    TextView tvBeanNum;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * The available points, used as the upper bound for the entered amount.
     */
    @RouterField("integral")
    private int integral;
    /**
     * Beans given per point, used for both the explanation text and the live preview.
     */
    @RouterField("scale")
    private double scale;
    /**
     * Must be non-empty, or integralOut shows an error dialog instead of sending a request.
     */
    @RouterField("card_member_no")
    private String cardMemberNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_out;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvIntegral.setText(String.format("当前积分:   %s", integral));
        tvExplain.setText(String.format("注 1.  1个积分兑换%s个莫莉豆\n      2.  积分转入APP平台后不可转回会员卡", MoneyUtils.stripTrailingZeros(scale)));
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself instead of s; both hold the same text at this point.
                String strNumber = etNumber.getText().toString().trim();
                int number;
                try {
                    number = Integer.parseInt(strNumber);
                    // Clamps to the available points, for example with integral 100 typing 150
                    // sets the field to 100; that setText runs this watcher again, and 100 no
                    // longer exceeds the cap, so the loop stops.
                    if (number > integral) {
                        number = integral;
                        etNumber.setText(String.valueOf(number));
                        etNumber.requestFocus();
                        etNumber.setSelection(etNumber.getText().length());
                    }
                } catch (Exception e) {
                    // Empty or non-numeric text, including deleting every digit or a number too
                    // large for int, becomes 0; the re-entry from setText parses 0 and stops.
                    number = 0;
                    etNumber.setText("0");
                    etNumber.setSelection(etNumber.getText().length());
                }
                tvNumber.setText(String.valueOf(number));
                // Bean preview is amount times scale, for example 100 points at scale 0.5 shows
                // 50.
                tvBeanNum.setText(MoneyUtils.stripTrailingZeros(number * scale));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNumber.requestFocus();
    }


    @OnClick(R.id.btn_integral_out)
    public void onViewClicked() {
        integralOut();
    }

    private void integralOut() {
        int score;
        try {
            // Parses the field again instead of keeping the watcher's value; unparseable text
            // counts as 0 and is caught by the check below.
            score = Integer.parseInt(etNumber.getText().toString().trim());
        } catch (Exception e) {
            score = 0;
        }
        if (EmptyUtils.isEmpty(cardMemberNo)) {
            showMessageDialog("会员卡信息错误");
        } else if (score < 1) {
            showMessageDialog("请输入转出积分数");
        } else {
            // A final copy is needed for the anonymous subscriber to read.
            final int finalScore = score;
            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .cardIntegralOut(cardMemberNo, score)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseResult>())
                    .compose(this.<BaseResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(this) {
                        @Override
                        public void onNext(BaseResult result) {
                            showMessageDialog("转出成功");
                            // The amount travels on the event constant through setObject, for
                            // listeners to read back from getObject.
                            BaseEvent.CommonEvent event = BaseEvent.CommonEvent.VIP_CARD_INTEGRAL_OUT;
                            event.setObject(finalScore);
                            EventBus.getDefault().post(event);
                            // The delay keeps the success dialog visible briefly before the screen
                            // closes.
                            delayFinish(1500L);
                        }
                    });
        }
    }

}
