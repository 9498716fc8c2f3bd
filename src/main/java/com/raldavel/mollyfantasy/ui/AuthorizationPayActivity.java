/*
 * Pays a given coin amount from the user's account to an external app. onCreate checks the appid
 * extra and a positive coin, shows the amount, and loads the game's icon and name. clickPay
 * re-checks these plus the notice URL and starts a two-step server exchange: createOrder creates
 * an order, and its success calls pay with the returned order id. When pay succeeds, the order id
 * and coin go back through a URI with appId in its scheme and this screen closes. clickCancel
 * closes it without paying.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.AuthorizePayResult;
import com.raldavel.mollyfantasy.api.result.CreateAuthorizePayOrderResult;
import com.raldavel.mollyfantasy.api.result.GameDetailResult;
import com.raldavel.mollyfantasy.api.task.AuthorizePayAsyncTask;
import com.raldavel.mollyfantasy.api.task.CreateAuthorizePayOrderAsyncTask;
import com.raldavel.mollyfantasy.api.task.GameDetailAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import java.net.URLEncoder;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.Strings;

/**
 * 授权支付
 */
public class AuthorizationPayActivity extends CustomTitleBarActivity {

    /**
     * Percent-encoded in createOrder before being sent with the order request; it must be
     * non-empty for clickPay to proceed.
     */
    @InjectBundleExtra(key = "extra_notice_url")
    private String noticeUrl;

    /**
     * getIntent stores an int here; values of 0 or below are rejected in onCreate and again in
     * clickPay.
     */
    @InjectBundleExtra(key = "extra_coin")
    private int coin;
    @InjectBundleExtra(key = "extra_appid")
    private String appId;

    public static Intent getIntent(Context ctx, String appId, String noticeUrl, int coin) {
        Intent intent = new Intent(ctx, AuthorizationPayActivity.class);
        intent.putExtra("extra_appid", appId);
        intent.putExtra("extra_notice_url", noticeUrl);
        intent.putExtra("extra_coin", coin);
        return intent;
    }

    @InjectView(id = R.id.iv_logo)
    private ImageView mIvLogo;
    @InjectView(id = R.id.tv_game_name)
    private TextView mTvGameName;
    @InjectView(id = R.id.tv_description)
    private TextView mTvDescription;
    @InjectDependency
    private ImageFetcher imageFetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Strings.isNotEmpty(appId) && coin > 0) {
            // For example a coin value of 100 gives a text ending in "支付100游币".
            mTvDescription.setText(String.format("正在使用您的游艺宝账号支付%s游币", coin));
            getGameDetail(appId);
        } else {
            showErrorMessage("错误");
        }
    }


    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_authorization_pay);
    }

    public void clickPay(View view) {
        // noticeUrl is checked here but not in onCreate, so the screen still opens without it and
        // the pay button then reports a parameter error.
        if (Strings.isNotEmpty(appId) && coin > 0 && Strings.isNotEmpty(noticeUrl)) {
            createOrder();
        } else {
            showErrorMessage("参数错误");
        }
    }

    public void clickCancel(View view) {
        finish();
    }

    private void getGameDetail(final String gameId) {
        showLoadingMessage("加载中...", true);
        new GameDetailAsyncTask(mActivity, new AsyncTaskResultListener<GameDetailResult>() {
            @Override
            public void onAsyncTaskSuccess(GameDetailResult result) {
                if (result.isSuccess()) {
                    dismissMessage();
                    imageFetcher.attachImage(result.icon, mIvLogo);
                    mTvGameName.setText(result.name);
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        }, gameId).execute();
    }

    public void createOrder() {
        String url = "";
        try {
            url = URLEncoder.encode(noticeUrl, "utf-8");
        } catch (Exception e) {
        }
        showLoadingMessage("请求提交中...", false);
        new CreateAuthorizePayOrderAsyncTask(mActivity, new AsyncTaskResultListener<CreateAuthorizePayOrderResult>() {
            @Override
            public void onAsyncTaskSuccess(CreateAuthorizePayOrderResult result) {
                if (result.isSuccess()) {
                    // The order id from this response is what ties the order request to the
                    // payment request.
                    pay(result.orderid);
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        }, appId, coin, url).execute();
    }

    /**
     * Called from createOrder's success with the new order id; it sends the member's token from
     * appContext, appId and that id. No new loading message is shown at this step.
     */
    public void pay(String orderId) {
        new AuthorizePayAsyncTask(mActivity, new AsyncTaskResultListener<AuthorizePayResult>() {
            @Override
            public void onAsyncTaskSuccess(AuthorizePayResult result) {
                if (result.isSuccess()) {
                    showSuccessMessage("支付成功");
                    String scheme = String.format("unisyybsdk%s://pay?orderId=%s&isPay=1&coin=%s", appId, result.orderId, result.coin);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
                    // Closing right after starting the view intent leaves the payment result to
                    // the app handling that scheme.
                    finish();
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), appId, orderId).execute();
    }
}
