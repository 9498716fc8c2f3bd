/*
 * Account deletion screen. It shows the logged-in user's masked phone number and asks for
 * confirmation on the sure button, then calls the cancellation endpoint. A successful result logs
 * the user out in UserCenter, posts LOGOUT over EventBus and closes the screen; a failed result
 * shows the server's message.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallaria.router.RouterActivity;
import com.raldavel.mollyfantasy.AppManager;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.AlertDialog;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("cancellation")
public class Cancellation extends BaseToolBarActivity {

    @BindView(R.id.title)
    TextView titleView;

    private UserEntity userEntity;


    @Override
    protected int getLayout() {
        return R.layout.cannellation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Read once at view setup; refreshUI needs a user with a mobile number of at least 7
        // characters.
        userEntity = UserCenter.getInstance().getUserEntity();
        refreshUI(userEntity);

    }

    /**
     * Keeps the first three characters and everything from index 7 on, hiding indices 3 to 6. For
     * example, "12345678901" becomes "123****8901".
     */
    private void refreshUI(UserEntity entity) {
        String mobile = entity.getMobile();
        String string = mobile.substring(0, 3) + "****" + mobile.substring(7,
                mobile.length());
        String string1 = "将" + string + "所绑定的账号注销";
        titleView.setText(string1);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The dialog is shown over whatever activity AppManager reports as current.
                // Confirming dismisses it before the request starts.
                final AlertDialog alertDialog = DialogHelper.showAlertDialog(AppManager.getAppManager().currentActivity(), "是否确认注销账户？",
                        "确定", null, (dialog, result) -> {
                            dialog.dismiss();
                            sure();
                        });
                alertDialog.setOnDismissListener(dialogInterface -> {

                });
                break;
        }
    }

    void sure() {
        // Runs on the io scheduler with results on the main thread. HttpResultFunc maps the
        // response before onNext checks isSuccess.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).cancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // Logout runs before LOGOUT is posted, so subscribers react after
                            // UserCenter has already processed it.
                            UserCenter.getInstance().logout();
                            EventBus.getDefault().post(BaseEvent.CommonEvent.LOGOUT);
                            Cancellation.this.mContext.finish();
                        } else {
                            showMessageDialog(baseResult.getMessage());
                        }
                    }
                });
    }
}
