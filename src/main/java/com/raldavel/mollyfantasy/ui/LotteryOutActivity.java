/*
 * Lets the user move lottery tickets from a member card into the app, with each ticket converted
 * at the rate in scale. The card number, ticket balance and rate arrive as router fields. initView
 * shows the balance and rate and installs a watcher that clamps the typed amount and previews the
 * converted total. On submit, scoreOut reads the field again, checks it and calls the card ticket
 * out endpoint. On success it posts an event carrying the amount and then closes after a delay.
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

@RouterActivity("lottery_out")
public class LotteryOutActivity extends BaseToolBarActivity {
    /**
     * Injected by the router. lottery is the card's ticket balance and the upper bound for input;
     * scale multiplies tickets into the bean preview.
     */
    @RouterField("card_member_no")
    private String cardMemberNo;
    @RouterField("lottery")
    private int lottery;
    @RouterField("scale")
    private double scale;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_bean_num)
    TextView tvBeanNum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lottery_out;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvIntegral.setText(String.format("当前会员卡彩票:   %s", lottery));
        tvExplain.setText(String.format("注 1.  1个彩票兑换%s个莫莉豆\n      2.  积分转入APP平台后不可转回会员卡", MoneyUtils.stripTrailingZeros(scale)));
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number;
                // Reads the field instead of s because the corrections below call setText, which
                // runs this callback again. Each corrected value then parses and passes the check,
                // so the re-entry stops after one round.
                String strNumber = etNumber.getText().toString().trim();
                try {
                    number = Integer.parseInt(strNumber);
                    // Clamps to the balance. Example: with a balance of 50, typing 80 rewrites the
                    // field to 50 and moves the cursor to its end.
                    if (number > lottery) {
                        number = lottery;
                        etNumber.setText(String.valueOf(lottery));
                        etNumber.requestFocus();
                        etNumber.setSelection(etNumber.getText().length());
                    }
                } catch (Exception e) {
                    // A blank or non-numeric field becomes "0" at once, so deleting every digit
                    // shows 0 rather than an empty box.
                    number = 0;
                    etNumber.setText("0");
                    etNumber.setSelection(etNumber.getText().length());
                }
                tvNumber.setText(String.valueOf(number));
                // Bean preview is tickets times scale. Example: 50 tickets at scale 1.5 gives 75.
                tvBeanNum.setText(MoneyUtils.stripTrailingZeros(number * scale));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void scoreOut() {
        int score;
        try {
            // Parsed again here, apart from the watcher. An unparsable field counts as 0 and is
            // rejected by the amount check below.
            score = Integer.parseInt(etNumber.getText().toString().trim());
        } catch (Exception e) {
            score = 0;
        }

        // The card number is checked before the amount, so a missing card number shows the card
        // error even when the amount is valid.
        if (EmptyUtils.isEmpty(cardMemberNo)) {
            showMessageDialog("会员卡信息错误");
            return;
        }

        if (score < 1) {
            showMessageDialog("请输入转出积分数");
            return;
        }

        // An effectively final copy, needed so the anonymous subscriber can read the amount.
        int finalScore = score;
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .cardTicketOut(cardMemberNo, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseResult>(this) {
                    @Override
                    public void onNext(BaseResult result) {
                        showMessageDialog("转出成功");
                        // The event is a shared constant, so setObject replaces whatever object it
                        // last carried. It is posted non-sticky, so only subscribers registered at
                        // this moment receive the amount.
                        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.VIP_CARD_LOTTERY_OUT;
                        event.setObject(finalScore);
                        EventBus.getDefault().post(event);
                        // Closes after a 1500 delay rather than at once, so the success dialog
                        // appears first.
                        delayFinish(1500);
                    }
                });
    }

    /**
     * Submit handler that starts the transfer.
     */
    @OnClick(2131296367)
    public void onViewClicked() {
        scoreOut();
    }
}
