/*
 * Shows the about screen and handles taps on its five rows. The phone row asks for confirmation,
 * requests the CALL_PHONE permission and then starts a call intent. The other rows open another
 * screen, a web page, or a guide page of a given type.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.hepler.AlertDialog;
import com.raldavel.mollyfantasy.hepler.DialogHelper;

@RouterActivity("about_us")
public class AboutUsActivity extends BaseToolBarActivity {

    private AboutUsActivity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the listed ids up in the current content view, so it must come after
        // super.onCreate; without it the OnClick handler below is never wired to the views.
        ButterKnife.bind(this);
        activity = this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @OnClick({R.id.rlayout_phone, R.id.tv_qq, R.id.tv_fuwu, R.id.tv_yinsi,R.id.tv_introduce})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlayout_phone:
            DialogHelper.showAlertDialog(mContext, "呼叫 010-12345678 ？", "取消", "确定", new AlertDialog.Result() {

                @Override
                public void result(Dialog dialog, int result) {
                    // Result 1 starts the permission request and the call, and result 2 only
                    // closes the dialog; any other value leaves the dialog open.
                    if (result == 1) {
                        RxPermissions rxPermissions = new RxPermissions(mContext);
                        // The permission stream is bound to the DESTROY event, so a grant that
                        // arrives after the screen is destroyed is dropped and no call is started
                        // from a dead context.
                        rxPermissions.request("android.permission.CALL_PHONE").compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(granted -> {
                            if (granted) {
                                Intent intent = IntentUtils.getCallIntent("010-12345678");
                                mContext.startActivity(intent);
                            } else {
                                // On denial the user only sees a message and no call intent is
                                // built.
                                showMessageDialog("请打拨打电话权限");
                            }
                        });
                        // The dialog is closed right after the request starts, without waiting for
                        // the grant result, which arrives later through the subscriber.
                        dialog.dismiss();
                    }
                    if (result == 2) {
                        dialog.dismiss();
                    }
                }
            });
            break;

            case R.id.tv_qq:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);

                break;
            case R.id.tv_fuwu:
                RouterHelper.getWebDetailActivityHelper().withTitle("用户协议").withUrl("https://static.app.example/static/html/register_agreement.html").start(mContext);
                break;

            case R.id.tv_yinsi:
                RouterHelper.getUserGuideActivityHelper().withType("privacy_explain").start(mContext);
                break;

            case R.id.tv_introduce:
                RouterHelper.getUserGuideActivityHelper().withType("mlhx_explain").start(mContext);
                break;
        }
    }
}
