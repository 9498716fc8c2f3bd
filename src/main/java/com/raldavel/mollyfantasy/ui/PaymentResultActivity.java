/*
 * Shows the result screen after a payment and keeps the user there until they tap a button.
 * initData schedules getTicket one second later on a Handler, which is cleared in onDestroy, and
 * starts loadAd right away. getTicket asks the server for the card ticket granted to orderNo and
 * shows it in a dialog. loadAd shows one randomly picked banner. Back presses are swallowed, so
 * the buttons are the only way out. Each button path closes the purchase-flow activities through
 * AppManager, and the network subscriptions are disposed on DESTROY.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.AppManager;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.hepler.ADHelper;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.MyTicketDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

@RouterActivity("payment_success")
public class PaymentResultActivity extends BaseToolBarActivity {


    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.llayout_success)
    LinearLayout llayoutSuccess;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Injected by the router under "order_no" and sent unchanged to orderGiveTicket.
     */
    @RouterField("order_no")
    private String orderNo;

    /**
     * Holds the banner chosen in loadAd. It stays null until a non-empty ad list arrives, which is
     * why the iv_ad click checks it first.
     */
    private BannerEntity ad;

    /**
     * Only used to delay getTicket. onDestroy removes every pending callback so the request is
     * never started for a destroyed screen.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected void initData() {
        // The ticket request starts 1000 ms after initData, while the ad request below starts
        // immediately.
        handler.postDelayed(() -> getTicket(), 1000);
        loadAd();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideBackButton();
        // The ad stays hidden until loadAd receives at least one banner.
        ivAd.setVisibility(View.GONE);
    }

    private void getTicket() {
        // HttpResultFunc unwraps the response before onNext. bindUntilEvent(DESTROY) drops the
        // result if the activity is destroyed first.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .orderGiveTicket(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<MyTicketDetailEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<MyTicketDetailEntity> result) {
                        // Any null along getData().getTicketInfoEntity().getName() throws inside
                        // this try and is only printed, so no dialog appears in that case.
                        try {
                            DialogHelper.showAlertDialog(mContext, String.format("恭喜您获得一张卡券\n\n%s", result.getData().getTicketInfoEntity().getName()), "知道了", "查看卡券", (dialog, which) -> {
                                dialog.dismiss();
                                // Only when which equals 1 does it open the ticket list and close
                                // the five purchase-flow activities. Any other button only
                                // dismisses the dialog, and this screen stays open in both cases.
                                if (which == 1) {
                                    RouterHelper.getMyTicketActivityHelper().start(mContext);
                                    AppManager.getAppManager().finishActivity(PackageActivity.class);
                                    AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
                                    AppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
                                    AppManager.getAppManager().finishActivity(PaymentActivity.class);
                                    AppManager.getAppManager().finishActivity(VipCardTicketActivity.class);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the ad list with the fixed arguments 1, 10, 5, 1 and shows one entry from it in ivAd.
     */
    private void loadAd() {
        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class)
                .adList(1, 10, 5, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<BannerEntity>>() {
                    @Override
                    public void onNext(BaseListResult<BannerEntity> result) {
                        if (EmptyUtils.isNotEmpty(result.getData())) {
                            List<BannerEntity> banners = result.getData();
                            ivAd.setVisibility(View.VISIBLE);
                            // nextInt needs a positive bound, which the isNotEmpty check
                            // guarantees. For example, with 3 banners it returns 0, 1 or 2.
                            int randomIdx = new Random().nextInt(banners.size());
                            ad = banners.get(randomIdx);
                            GlideManager.loadImg(ad.getThumbUrl(), ivAd);
                        } else {
                            ivAd.setVisibility(View.GONE);
                        }


                    }
                });
    }


    /**
     * Finishes the five purchase-flow activities and then this one, so the user lands on whatever
     * activity is left beneath them.
     */
    private void goMain() {
        AppManager.getAppManager().finishActivity(PackageActivity.class);
        AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
        AppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
        AppManager.getAppManager().finishActivity(PaymentActivity.class);
        AppManager.getAppManager().finishActivity(VipCardTicketActivity.class);
        finish();
    }

    /**
     * The empty body swallows the toolbar back click. hideBackButton in initView also hides that
     * button.
     */
    @Override
    protected void onBackClick(View view) {
        //消耗事件
    }

    /**
     * Not calling super means the system back key does nothing here.
     */
    @Override
    public void onBackPressed() {
        //消耗事件
    }

    @OnClick({R.id.btn_home, R.id.btn_look, R.id.iv_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                if (ad != null) {
                    ADHelper.goAdDetail(mContext, ad);
                }
                break;
            case R.id.btn_home:
                goMain();
                break;
            // Opens the order list, then does the same cleanup as goMain. The new activity is
            // started before the others are finished.
            case R.id.btn_look:
                RouterHelper.getMyOrderActivityHelper().start(mContext);
                AppManager.getAppManager().finishActivity(PackageActivity.class);
                AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
                AppManager.getAppManager().finishActivity(ConfirmOrderActivity.class);
                AppManager.getAppManager().finishActivity(PaymentActivity.class);
                AppManager.getAppManager().finishActivity(VipCardTicketActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed getTicket if the screen closes within the first second.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
