/*
 * Shows the payment screen for one order: the order number, the price converted from cents to
 * yuan, a 14-minute countdown, an optional CMB promo line, a random ad, and three payment options.
 * Tapping an option stores its code in payMethod. The pay button sends payOrder with that code,
 * and onNext hands the matching part of the returned PayOrderInfoEntity to cmbPay, aliPay or
 * wxPay. Alipay and WXPay success callbacks and a CMB_PAY_SUCCESS event received over EventBus all
 * lead to paySuccess. Back navigation asks for confirmation and cancels the order before the
 * screen finishes.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.blankj.utilcode.util.EmptyUtils;
import com.dorsaro.payment.alipay.Alipay;
import com.dorsaro.payment.weixin.WXPay;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.Constant;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.IntegralTaskEntity;
import com.raldavel.mollyfantasy.model.PayOrderInfoEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付订单
 */
@RouterActivity("payment")
public class PaymentActivity extends BaseToolBarActivity {

    @BindView(R.id.chr_count_down)
    Chronometer chrCountDown;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_weixi_choose)
    ImageView ivWeixiChoose;
    @BindView(R.id.rlayout_weixi)
    ViewGroup wxPayGroup;
    @BindView(R.id.iv_ali_choose)
    ImageView ivAliChoose;
    @BindView(R.id.btn_pay)
    Button btnPayment;
    @BindView(R.id.tv_cmb_activity)
    TextView tvCmbActivity;
    @BindView(R.id.iv_cmb_choose)
    ImageView ivCmbChoose;

    @RouterField("order_no")
    private String orderNo;

    /**
     * Amount in cents; initView shows it in yuan through MoneyUtils.cents2Yuan.
     */
    @RouterField("pay_price")
    private int payPrice;//分

    // 支付方式 0未选择 1支付宝 2微信 3招商银行
    private int payMethod = 0;

    /**
     * Set once the countdown reaches 14 minutes, and checked in onStart so that an expired
     * chronometer is not started again.
     */
    private boolean timeOver = false;

    /**
     * One ad picked at random by loadAd; it stays null until that request returns data.
     */
    private BannerEntity ad;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        loadCmbpayActivity();
        loadAd();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hidden until loadAd finds at least one ad.
        ivAd.setVisibility(View.GONE);

        tvOrderNo.setText(orderNo);
        tvPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(payPrice)));

        //14分钟倒计时
        chrCountDown.setOnChronometerTickListener(chr -> {
            long time = SystemClock.elapsedRealtime() - chr.getBase();  // 获取已经计时的时间
            int limit = 14 * 60;    // 计时 小时:分:秒  限制 14分钟（840）秒
            // The remaining seconds are 840 minus the whole elapsed seconds, split into h:m:s. For
            // example, 125000 ms elapsed gives 125 s, so day = 715, hour 0, minute 11 and seconds
            // 55, shown as 0:11:55. Past the limit the parts go negative and are clamped to 0 in
            // the text.
            long day = limit - time / 1000;
            int hour = (int) (day) / (3600);
            int minute = (int) (day - hour * 60 * 60) / (60);
            int seconds = (int) day % 60;
            tvCountDown.setText(String.format("支付剩余时间：%01d:%02d:%02d",
                    hour < 0 ? 0 : hour,
                    minute < 0 ? 0 : minute,
                    seconds < 0 ? 0 : seconds));

            // 时间超过14分钟，则倒计时结束
            if (time >= 14 * 60 * 1000) {
                // Elapsed time is measured from the base set once below, so time spent stopped in
                // onStop still counts. At 840000 ms the timer stops for good and payment is
                // blocked by disabling the button.
                timeOver = true;
                chr.stop();
                btnPayment.setEnabled(false);
                btnPayment.setText("超出支付时间");
            }
        });
        // The base is set only here, so the countdown measures from when the view was initialised.
        chrCountDown.setBase(SystemClock.elapsedRealtime());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!timeOver) {
            // The chronometer only ticks while started; the timeOver check keeps an expired
            // countdown from resuming.
            chrCountDown.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops tick updates while the screen is hidden. The base is unchanged, so on return the
        // display jumps to the real remaining time.
        chrCountDown.stop();
    }

    /**
     * Clears all three check marks and then marks the one for the code: 1 Alipay, 2 WeChat, 3 CMB.
     * Any other code leaves none marked but is still stored in payMethod.
     */
    private void choosePayMethod(int method) {
        payMethod = method;
        ivCmbChoose.setImageBitmap(null);
        ivAliChoose.setImageBitmap(null);
        ivWeixiChoose.setImageBitmap(null);
        switch (method) {
            case 3:
                ivCmbChoose.setImageResource(R.drawable.ic_pay_choose);
                break;
            case 1:
                ivAliChoose.setImageResource(R.drawable.ic_pay_choose);
                break;
            case 2:
                ivWeixiChoose.setImageResource(R.drawable.ic_pay_choose);
                break;
        }
    }

    private void loadCmbpayActivity() {
        RetrofitWrapper
                .getInstance()
                .create(PublicApiInterface.class)
                .taskDetail("CMBPAY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<IntegralTaskEntity>>())
                .compose(this.<BaseObjectResult<IntegralTaskEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<IntegralTaskEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<IntegralTaskEntity> result) {
                        IntegralTaskEntity entity = result.getData();
                        // The promo text appears only when the CMBPAY task is enabled (1) and not
                        // completed; otherwise the line is hidden.
                        if (entity.getEnable() == 1 && entity.getComplete() != 1) {
                            tvCmbActivity.setVisibility(View.VISIBLE);
                            tvCmbActivity.setText(entity.getIntro());
                        } else {
                            tvCmbActivity.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadAd() {
        RetrofitWrapper
                .getInstance()
                .create(PublicApiInterface.class)
                .adList(1, 10, 4, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<BannerEntity>>())
                .compose(this.<BaseListResult<BannerEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<BannerEntity>>() {
                    @Override
                    public void onNext(BaseListResult<BannerEntity> adEntityBaseListResult) {
                        if (EmptyUtils.isNotEmpty(adEntityBaseListResult.getData())) {
                            List<BannerEntity> adList = adEntityBaseListResult.getData();
                            ivAd.setVisibility(View.VISIBLE);
                            // isNotEmpty guarantees at least one element, so the bound of nextInt
                            // is positive; three ads, for example, give an index from 0 to 2.
                            int randomIndex = new Random().nextInt(adList.size());
                            ad = adList.get(randomIndex);
                            GlideManager.loadImg(ad.getThumbUrl(), ivAd);
                        } else {
                            ivAd.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void payment() {
        // No request is sent until a method is chosen. Only CMB (3) sends a return URL; the other
        // methods send an empty string.
        if (payMethod == 0) {
            showMessageDialog("请选择支付方式");
        } else {
            RetrofitWrapper
                    .getInstance()
                    .create(MemberApiInterface.class)
                    .payOrder(orderNo, payMethod, payMethod == 3 ? Constant.CMB_PAY_RETURN_URL : "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<PayOrderInfoEntity>>())
                    .compose(this.<BaseObjectResult<PayOrderInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<PayOrderInfoEntity>>(mContext) {
                        @Override
                        public void onNext(BaseObjectResult<PayOrderInfoEntity> payOrderInfoEntityBaseObjectResult) {
                            // payMethod is read when the response arrives, and each branch passes
                            // on only its own sub-object of the order info.
                            if (payMethod == 3) {
                                cmbPay(payOrderInfoEntityBaseObjectResult.getData().getCmbpay());
                            } else
                            if (payMethod == 1) {
                                aliPay(payOrderInfoEntityBaseObjectResult.getData().getAlipay());
                            } else if (payMethod == 2) {
                                wxPay(payOrderInfoEntityBaseObjectResult.getData().getWxpay());
                            }
                        }
                    });
        }
    }

    private void cmbPay(PayOrderInfoEntity.CmbpayEntity cmbpayEntity) {

        // When the CMB app is installed, the request goes through its SDK; otherwise the payment
        // opens in the screen reached through getCMBPayActivityHelper.
        CMBApi cmbApi = CMBApiFactory.createCMBAPI(this, CMBApi.PaySdk.mAppId);
        if (cmbApi.isCMBAppInstalled()) {
            CMBRequest mRequest = new CMBRequest();
            String jsonData = GsonUtils.toJsonString(cmbpayEntity);
            try {
                // The SDK path URL-encodes the JSON as UTF-8, a charset every Java platform must
                // support, so the catch is not expected to run.
                mRequest.mRequestData = "charset=utf-8&jsonRequestData=" + URLEncoder.encode(jsonData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mRequest.mCMBJumpUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
            mRequest.mH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
            mRequest.mMethod = "pay";
            cmbApi.sendReq(mRequest);
        } else {
            // Unlike the SDK path, this JSON is passed without URL encoding and without the
            // charset prefix.
            String jsonData = "jsonRequestData=" + GsonUtils.toJsonString(cmbpayEntity);
            RouterHelper.getCMBPayActivityHelper()
                    .withPayUrl("https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_EUserPay")
                    .withPayData(jsonData)
                    .start(mContext);
        }
    }

    private void aliPay(PayOrderInfoEntity.AlipayEntity alipayEntity) {
        // Pays with the sign string returned by payOrder. Success goes to paySuccess, processing
        // and error results show a message dialog, and a cancel does nothing.
        Alipay alipay = new Alipay(mContext, alipayEntity.getSignStr(), new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onDealing() {
                showMessageDialog("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get fixed messages, and any other code is shown as its number: 7,
                // for example, gives 支付错误:7.
                switch (error_code) {
                    case 1:
                        showMessageDialog("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        showMessageDialog("支付错误:支付码支付失败");
                        break;
                    case 3:
                        showMessageDialog("支付失败:网络连接错误");
                        break;
                    default:
                        showMessageDialog("支付错误:" + error_code);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        alipay.doPay();
    }

    private void wxPay(PayOrderInfoEntity.WxpayEntity wxpayEntity) {
        // init runs first with the app id from the order info, and then the whole entity is
        // serialised to JSON as the pay request.
        WXPay.init(mContext, wxpayEntity.getAppid());
        WXPay.getInstance().doPay(GsonUtils.toJsonString(wxpayEntity), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onError(int error_code) {
                // Uses the same scheme as aliPay: codes 1 to 3 map to fixed messages, other codes
                // show the number, and a cancel is ignored.
                switch (error_code) {
                    case 1:
                        showMessageDialog("未安装微信或微信版本过低");
                        break;
                    case 2:
                        showMessageDialog("支付参数错误");
                        break;
                    case 3:
                        showMessageDialog("支付失败");
                        break;
                    default:
                        showMessageDialog(String.format("支付失败，Code：%s", error_code));
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Every payment success path ends here. BUY_SUCCESS is posted before the result screen opens,
     * and this activity is not finished here.
     */
    private void paySuccess() {
        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.BUY_SUCCESS;
        EventBus.getDefault().post(event);//发送通知，通知支付成功
        RouterHelper.getPaymentResultActivityHelper()
                .withOrderNo(orderNo)
                .start(mContext);
    }


    @Override
    protected void registEventBus() {
        // Registration on the default bus is what lets handleEvent receive the CMB result event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        // CMB payments report completion through this event instead of a callback; other
        // CommonEvent values are ignored.
        if (event == BaseEvent.CommonEvent.CMB_PAY_SUCCESS) {
            paySuccess();
        }
    }

    @Override
    protected void onBackClick(View v) {
        // Only dialog index 1 cancels the order; any other choice leaves the page open. After
        // cancelOrder, the activity finishes whether the call succeeds or fails.
        DialogHelper.showAlertDialog(mContext, "是否要放弃支付订单？", "继续支付", "放弃支付", (dialog, index) -> {
            if (index == 1) {
                RetrofitWrapper
                        .getInstance()
                        .create(MemberApiInterface.class)
                        .cancelOrder(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new HttpResultFunc<BaseObjectResult<PayOrderInfoEntity>>())
                        .compose(this.<BaseObjectResult<PayOrderInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<PayOrderInfoEntity>>(mContext) {

                            @Override
                            public void onNext(BaseObjectResult<PayOrderInfoEntity> payOrderInfoEntityBaseObjectResult) {
                                mContext.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                //即使返回失败，也关闭
                                mContext.finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation, and super is not called, so pressing
        // back alone never finishes the activity.
        onBackClick(null);
    }

    @OnClick({R.id.rlayout_weixi, R.id.rlayout_ali, R.id.rlayout_cmb, R.id.btn_pay, R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Taps arriving before loadAd has picked an ad are ignored.
                if (ad != null) {
                    ADHelper.goAdDetail(mContext, ad);
                }
                break;
            case R.id.rlayout_weixi:
                // Each option layout stores the code that payment later sends: WeChat 2, Alipay 1,
                // CMB 3.
                choosePayMethod(2);
                break;
            case R.id.rlayout_ali:
                choosePayMethod(1);
                break;
            case R.id.rlayout_cmb:
                choosePayMethod(3);
                break;
            case R.id.btn_pay:
                payment();
                break;
        }
    }
}
