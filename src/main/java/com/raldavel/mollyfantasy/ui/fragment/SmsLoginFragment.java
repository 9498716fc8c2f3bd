/*
 * Runs the SMS-code login screen. The send button asks SendSmsButton to send a code to the typed
 * number. The login button first checks the agreement toggle and the inputs, then sends mobile,
 * code and push registration id to smsLogin. On success it saves the token and user in UserCenter,
 * posts a LOGIN event on EventBus, starts a pubkey request and finishes the activity. The pubkey
 * request splits the returned URL, saves both halves and posts the key and true, or posts false if
 * extracting fails. Every click arrives through the single onViewClicked switch.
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
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SmsLoginFragment extends BaseFragment {
    @BindView(R.id.et_mobile)
    ClearableEditText etMobile;
    @BindView(R.id.et_password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_send_sms)
    SendSmsButton btnSendSms;
    @BindView(R.id.adgreed)
    Button adgreeButton;
    private LocationEntity myLocation;
    /**
     * Agreement state: login stops while this is false. Each tap on the adgreed button flips it,
     * and initView sets it back to false.
     */
    private boolean isAdgree;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sms_login;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Every view creation starts unagreed, whatever the state was before.
        isAdgree = false;
    }

    @Override
    protected void initData() {
    }

    private void sendSms() {

        // Unlike login, there is no empty or format check here; the trimmed text goes to
        // SendSmsButton as it is.
        String mobile = etMobile.getText().toString().trim();

        // Results come back only through this listener; startSend does nothing, and success and
        // failure each show a dialog.
        btnSendSms.sendSms(mobile, "login", 60, new SendSmsButton.SendSmsListener() {
            @Override
            public void startSend() {

            }

            @Override
            public void sendSuccess() {
                showMessageDialog("验证码已发送，请注意查收");
            }

            @Override
            public void sendError(String msg) {
                // The failure text from SendSmsButton follows the fixed prefix, so the user sees
                // the cause.
                showMessageDialog("验证码发送失败: " + msg);
            }
        });
    }

    public void login() {
        // The checks run in a fixed order and the first failure shows its dialog and returns. With
        // the toggle off and an empty number, only the agreement message appears.
        if (!isAdgree) {
            showMessageDialog("注册/登录需要同意《用户协议》以及《隐私政策》");
            return;
        }
        String registerId = JPushInterface.getRegistrationID(mContext);
        // A null id is sent as an empty string, so the request always has a value for it.
        if (registerId == null) {
            registerId = "";
        }
        String mobile = etMobile.getText().toString().trim();
        String code = etPassword.getText().toString().trim();

        if (EmptyUtils.isEmpty(mobile)) {
            showMessageDialog("请输入手机号");
            return;
        }

        // A non-empty number that fails RegexUtils' simple mobile pattern stops here, before the
        // code is checked.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMessageDialog("请输入正确的手机号");
            return;
        }

        if (EmptyUtils.isEmpty(code)) {
            showMessageDialog("请输入验证码");
            return;
        }

        // The request runs on an io thread and its result is handled on the main thread.
        // bindUntilEvent(DESTROY) drops the result if the fragment is destroyed before the
        // response arrives.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .smsLogin(mobile, code, registerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<LoginResult>>())
                .compose(this.<BaseObjectResult<LoginResult>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<LoginResult>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<LoginResult> loginEntityBaseObjectResult) {
                        // Token and user are stored before the event is posted, so subscribers
                        // that read UserCenter see the new session.
                        UserCenter.getInstance().setToken(loginEntityBaseObjectResult.getData().getToken());
                        UserCenter.getInstance().setUserEntity(loginEntityBaseObjectResult.getData().getUser());

                        // The same LOGIN instance is reused: the whole result is attached with
                        // setObject just before each post.
                        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.LOGIN;
                        event.setObject(loginEntityBaseObjectResult);
                        EventBus.getDefault().post(event);
                        // loadData is not bound to the fragment lifecycle, so the pubkey request
                        // keeps running after finish() closes the activity on the next line.
                        loadData();
                        mContext.finish();
                    }
                });
    }

    /**
     * 切换到密码登录
     */
    private void changeToPasswordLogin() {
        ((LoginActivity) getActivity()).changeFragment(1);

    }


    /**
     * One handler serves seven view ids and dispatches on view.getId().
     */
    @OnClick({R.id.tv_forget, R.id.tv_protocols, R.id.tv_protocols2, R.id.btn_send_sms, R.id.btn_login, R.id.tv_password_login, R.id.adgreed})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.adgreed:
                // Flips the agreement state and swaps the background: the check drawable when
                // agreed, btn_border when not.
                isAdgree = !isAdgree;
                if (isAdgree) {
                    drawable = getResources().getDrawable(R.drawable.check);
                } else {
                    drawable = getResources().getDrawable(R.drawable.btn_border);
                }
                adgreeButton.setBackground(drawable);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_protocols:
                // Opens the user agreement as a web page with a fixed title and address.
                RouterHelper.getWebDetailActivityHelper()
                        .withTitle("用户协议")
                        .withUrl("https://static.app-host.example/static/html/register_agreement.html")
                        .start(mContext);
                break;
            case R.id.tv_protocols2:
                // Opens the privacy explanation in the user guide screen, selected by the type
                // string.
                RouterHelper.getUserGuideActivityHelper()
                        .withType("privacy_explain")
                        .start(mContext);
                break;
            case R.id.tv_password_login:
                // Casts the host to LoginActivity and calls changeFragment(1), so this fragment
                // must live inside LoginActivity.
                changeToPasswordLogin();
                break;
            case R.id.tv_forget:
                RouterHelper.getUpdatePasswordActivityHelper().start(mContext);
                break;
            case R.id.btn_send_sms:
                sendSms();
                break;
        }
    }

    /**
     * Derives two values from mallurl by splitting on the literal "pubkey". For a value of the
     * form XpubkeyY, X is saved as the web URL, and "pubkey" plus Y is saved and posted as the
     * key.
     */
    private void loadData() {
        //获取pubkey
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .pubkey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<PubkeyEntity>>())
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<PubkeyEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<PubkeyEntity> baseResponse) {
                        try {
                            String fullUrl = baseResponse.getData().getMallurl();

                            //解析
                            String[] splits = fullUrl.split("pubkey");
                            // If "pubkey" is missing, or only appears at the very end (split drops
                            // the trailing empty string), the array has one element. splits[1]
                            // then throws and the catch posts false. If "pubkey" appears twice,
                            // only the text between the first and second is kept.
                            String pubkey = "pubkey" + splits[1];

                            //保存
                            UserCenter.getInstance().setPubkey(pubkey);
                            UserCenter.getInstance().setWebUrl(splits[0]);

                            // The key is posted as a String and then the outcome as a Boolean, so
                            // subscribers tell them apart by type.
                            EventBus.getDefault().post(pubkey);
                            EventBus.getDefault().post(true);
                        } catch (Exception e) {
                            // Every exception that can come from the extraction steps happens
                            // before either UserCenter setter, so on false nothing has been saved.
                            EventBus.getDefault().post(false);
                        }

                    }

                });
    }
}
