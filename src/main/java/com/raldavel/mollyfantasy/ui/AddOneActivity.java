/*
 * First step of adding a membership card: the user enters a card number and the app looks the card
 * up. Only a card with a registered phone number goes on to the second step. The looked-up card is
 * passed to that step as a JSON string, and this screen then finishes, so going back skips it.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.hepler.AlertDialog;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.AddVipCardEntity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("add_vip_card_1")
public class AddOneActivity extends BaseToolBarActivity {

    @BindView(R.id.et_number)
    ClearableEditText etNumber;

    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_one;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void getCardInfo() {
        // Trimming makes input of only spaces count as empty, so it is rejected before any request
        // is sent.
        String number = etNumber.getText().toString().trim();
        if (EmptyUtils.isEmpty(number)) {
            showMessageDialog("请输入会员卡卡号");
            return;
        }

        // Bound to the DESTROY event, so a reply that arrives after the screen is closed is
        // ignored.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class).getCardInfo(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<AddVipCardEntity>>())
                .compose(this.<BaseObjectResult<AddVipCardEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<AddVipCardEntity>>(this) {
                    @Override
                    public void onNext(BaseObjectResult<AddVipCardEntity> result) {
                        // An empty phone number on the card stops here with an alert. Its single
                        // button only dismisses, and the user stays on this screen to enter
                        // another number.
                        if (EmptyUtils.isEmpty(result.getData().getLeagTel())) {
                            DialogHelper.showAlertDialog(mContext, "该会员卡没有登记手机号\n请先到线下门店登记手机号再添加", null, "确定", new AlertDialog.Result() {
                                @Override
                                public void result(Dialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // The whole card entity is serialized with GsonUtils and handed to the
                            // next screen as one extra.
                            String jsonCardInfo = GsonUtils.toJsonString(result.getData());
                            RouterHelper.getAddTwoActivityHelper().withJsonCardInfo(jsonCardInfo)
                                    .start(mContext);
                            // Finishing right after starting the next screen removes this step
                            // from the back stack.
                            mContext.finish();
                        }
                    }
                });

    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        getCardInfo();
    }
}
