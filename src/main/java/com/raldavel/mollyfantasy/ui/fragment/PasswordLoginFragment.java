/*
 * Password login screen. Login is refused until the agreement button has been toggled on. The
 * mobile number and password are then checked, and the server receives the number, the lowercase
 * MD5 hex of the password and the push registration id. On success the token and user are stored
 * in UserCenter, a pubkey request is started, a LOGIN event is posted and the host activity
 * finishes. The pubkey result is reported only over EventBus, because the request is not tied to
 * the fragment's lifecycle. Other clicks open the forgot-password, agreement or privacy pages, or
 * switch the host LoginActivity to SMS login.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.base.BaseFragment;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.LocationEntity;
import com.raldavel.mollyfantasy.model.PubkeyEntity;
import com.raldavel.mollyfantasy.ui.LoginActivity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    ClearableEditText etMobile;
    @BindView(R.id.et_password)
    ClearableEditText etPassword;
    /**
     * Flipped by the adgreed button and reset to false in initView, so every new view needs the
     * agreement accepted again.
     */
    private boolean isAdgree;
    private LocationEntity myLocation;
        @BindView(R.id.adgreed)
    Button adgreeButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_password_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        isAdgree=false;
    }

    @Override
    protected void initData() {
    }

    private void login() {
        // The agreement check comes before any field is read, so nothing else is validated until
        // it passes.
        if(!isAdgree){
            showMessageDialog("注册/登录需要同意《用户协议》以及《隐私政策》");
            return;
        }
        // A null registration id is sent as an empty string instead.
        String registrationId = JPushInterface.getRegistrationID(mContext);
        if (registrationId == null) {
            registrationId = "";
        }
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("请输入手机号");
            return;
        } else if(!RegexUtils.isMobileSimple(mobile)){
            showMessageDialog("请输入正确的手机号");
            return;
        } else if (EmptyUtils.isEmpty(password)) {
            showMessageDialog("请输入密码");
            return;
        } else {
            // For example, a password typed as " abc " is trimmed to "abc" and sent as its
            // 32-character MD5 hex, lowercased. The plain password is never passed to the request.
            RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                    .passwordLogin(mobile, EncryptUtils.encryptMD5ToString(password).toLowerCase(), registrationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<LoginResult>>())
                    .compose(this.<BaseObjectResult<LoginResult>>bindUntilEvent(
                            FragmentEvent.DESTROY))
                    .subscribe(
                            new HUDLoadDataSubscriber<BaseObjectResult<LoginResult>>(
                                    mContext) {
                                @Override
                                public void onNext(BaseObjectResult<LoginResult> loginResult) {
                                    // Token and user are stored before the pubkey request and the
                                    // LOGIN event, so code reacting to either sees the logged-in
                                    // state.
                                    UserCenter
                                            .getInstance()
                                            .setToken(
                                                    loginResult.getData().getToken());
                                    UserCenter
                                            .getInstance()
                                            .setUserEntity(
                                                    loginResult.getData().getUser());
                                    // Started just before finish(); it has no bindUntilEvent, so
                                    // it keeps running after the screen closes.
                                    loadData();
                                    // The LOGIN event carries the whole login result to EventBus
                                    // subscribers.
                                    BaseEvent.CommonEvent event = BaseEvent.CommonEvent.LOGIN;
                                    event.setObject(loginResult);
                                    EventBus.getDefault().post(event);
                                    // mContext is the host activity here, so this closes the login
                                    // screen.
                                    mContext.finish();
                                }
                            });
        }

    }

    /**
     * Casts the host to LoginActivity, so this only works inside that activity; passes 2 to its
     * changeFragment.
     */
    private void changeToSmsLogin() {

        ((LoginActivity) getActivity())
                .changeFragment(2);
    }

    /**
     * One handler serves all six ids and branches on the clicked view's id.
     */
    @OnClick({R.id.adgreed,R.id.btn_login, R.id.tv_forget, R.id.tv_protocols,R.id.tv_protocols2, R.id.tv_sms_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget:
                RouterHelper.getUpdatePasswordActivityHelper()
                        .start(mContext);
                break;
            case R.id.tv_protocols:
                RouterHelper.getWebDetailActivityHelper()
                        .withTitle("用户协议")
                        .withUrl("https://static.app.example/static/html/register_agreement.html")
                        .start(mContext);
                break;

            case R.id.tv_protocols2:
                RouterHelper.getUserGuideActivityHelper()
                        .withType("privacy_explain")
                        .start(mContext);
                break;
            case R.id.tv_sms_login:
                changeToSmsLogin();
                break;
            case R.id.adgreed:
                // Each click flips the flag and swaps the button background: the check drawable
                // when agreed, btn_border otherwise.
                isAdgree=!isAdgree;
                Drawable b=null;
                if(isAdgree){
                    b=getResources().getDrawable(R.drawable.check);
                }else {
                    b=getResources().getDrawable(R.drawable.btn_border);
                }

                adgreeButton.setBackground(b);
                break;
        }
    }

    /**
     * Fetches the pubkey and splits it from the web url; success is reported as true and failure
     * as false over EventBus.
     */
    private void loadData() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .pubkey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<PubkeyEntity>>())
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<PubkeyEntity>>() {

                    @Override
                    public void onNext(BaseObjectResult<PubkeyEntity> pubkeyResult) {
                        try {
                            // The mall url holds the web url followed by the "pubkey..." part
                            String pubkeyString = pubkeyResult.getData().getMallurl();
                            // Splitting on "pubkey" yields the web url before the marker and the
                            // key after it, and the prefix is put back on the key. For example
                            // "AAApubkeyBBB" gives web url "AAA" and pubkey "pubkeyBBB". With no
                            // marker the array has one element, pubk[1] throws, and the catch
                            // posts false.
                            String pubk[] = pubkeyString.split("pubkey");
                            String pubkey = "pubkey" + pubk[1];
                            UserCenter.getInstance().setPubkey(pubkey);
                            UserCenter.getInstance().setWebUrl(pubk[0]);
                            // The key string is posted first and then true, so subscribers tell
                            // the two events apart by their type.
                            EventBus.getDefault().post(pubkey);
                            EventBus.getDefault().post(true);
                        } catch (Exception e) {
                            // Also reached when the data or its mall url is null, since the call
                            // on it throws inside the try.
                            EventBus.getDefault().post(false);
                        }
                    }
                });
    }

}
