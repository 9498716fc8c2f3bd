/*
 * Loads and displays the member card of the signed-in member at the current store, with buttons to
 * buy a package and to move score in or out. onCreate hides both the card view and the empty text,
 * then loadMemberCardInfo fetches the card with the member token and store id and reveals one of
 * them. The score transfer screens are started for a result, and a RESULT_OK from either one
 * reloads the card so balances refresh. The last successful result is kept in infoDetail so the
 * transfer-out screen can receive the current score.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.MemberCardInfoResult;
import com.raldavel.mollyfantasy.api.task.MemberCardInfoAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

/**
 * 我的 - 会员卡 页
 */
public class MyMemberCardActivity extends CustomTitleBarActivity implements View.OnClickListener {
    @InjectDependency
    protected ImageFetcher imageFetcher;

    @InjectView(id = R.id.content_view)
    private View mContentView;
    @InjectView(id = R.id.tv_empty)
    private TextView mEmptyView;

    @InjectView(id = R.id.iv_logo)
    private ImageView ivLogo;
    @InjectView(id = R.id.tv_brand_name)
    private TextView tvBrandName;
    @InjectView(id = R.id.tv_store_name)
    private TextView tvStoreName;
    @InjectView(id = R.id.tv_card_no)
    private TextView mTvCardNo;
    @InjectView(id = R.id.tv_member_no)
    private TextView mTvMemberNo;
    @InjectView(id = R.id.tv_card_name)
    private TextView mTvCardName;
    @InjectView(id = R.id.tv_tel)
    private TextView mTvTel;
    @InjectView(id = R.id.tv_coin)
    private TextView mTvCoin;
    @InjectView(id = R.id.tv_score)
    private TextView mTvScore;
    @InjectView(id = R.id.tv_give_coin)
    private TextView mTvGiveCoin;
    @InjectView(id = R.id.tv_admission_ticket_5)
    private TextView mTvAdmissionTicket5;
    @InjectView(id = R.id.tv_admission_ticket_10)
    private TextView mTvAdmissionTicket10;
    @InjectView(id = R.id.tv_coupon)
    private TextView mTvCoupon;
    @InjectView(id = R.id.tv_validity_period)
    private TextView mTvValidityPeriod;
    @InjectView(click = true, id = R.id.btn_score_in)
    private Button mBtnScoreIn;
    @InjectView(click = true, id = R.id.btn_score_out)
    private Button mBtnScoreOut;
    @InjectView(click = true, id = R.id.btn_buy_package)
    private Button mBtnBuyPackage;

    /**
     * Set only by a successful load; read when opening the score transfer-out screen.
     */
    private MemberCardInfoResult infoDetail;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyMemberCardActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both start hidden so neither a blank card nor an empty message shows while the first
        // request is in flight.
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        loadMemberCardInfo();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_my_member_card);
    }

    public void loadMemberCardInfo() {
        // The loading message is dismissed in both the success and the failure callback.
        showLoadingMessage("请稍候...", true);
        new MemberCardInfoAsyncTask(mActivity, new AsyncTaskResultListener<MemberCardInfoResult>() {
            @Override
            public void onAsyncTaskSuccess(MemberCardInfoResult result) {
                dismissMessage();
                // On success the empty text is hidden and the card is filled and shown; on failure
                // the card view is left as it was and the empty text explains why.
                if (result.isSuccess()) {
                    mEmptyView.setVisibility(View.GONE);
                    infoDetail = result;
                    {//顶部logo和名称
                        mContentView.setVisibility(View.VISIBLE);
                        // Logo, brand and store name come from the app's current store, not from
                        // the card result.
                        imageFetcher.attachImage(appContext.getCurrentStoreInfoModel().logo, ivLogo);
                        tvBrandName.setText(appContext.getCurrentStoreInfoModel().brandName);
                        tvStoreName.setText(appContext.getCurrentStoreInfoModel().name);
                    }
                    mTvCardNo.setText(String.format("No.%s", result.cardNo));
                    mTvMemberNo.setText(String.format("会员编号: %s", result.memNo));
                    mTvCardName.setText(result.cardName);
                    mTvTel.setText(String.format("电话: %s", result.tel));
                    // Coin balance, score and given coin are rendered with two decimals, for
                    // example 12.5 shows as 12.50.
                    mTvCoin.setText(String.format("余币: %.2f", result.coinBal));
                    mTvScore.setText(String.format("积分: %.2f", result.score));
                    mTvGiveCoin.setText(String.format("赠币: %.2f", result.giveCoin));
                    mTvAdmissionTicket5.setText(String.format("5次门票: %s", result.ticket5));
                    // The ten-use ticket line reads admissionTicket, while the five-use line reads
                    // ticket5.
                    mTvAdmissionTicket10.setText(String.format("10次门票: %s", result.admissionTicket));
                    mTvCoupon.setText(String.format("优惠券: %s", result.coupon));
                    mTvValidityPeriod.setText(String.format("会员卡有效期: %s", result.validityPeriod));
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    // Return code 11001 shows the app's own no-member-card string; any other
                    // failure shows the message carried by the result.
                    if (result.ret == 11001) {
                        mEmptyView.setText(getString(R.string.no_member_card));
                    } else {
                        mEmptyView.setText(result.getRetString());
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                dismissMessage();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23234 and 23235 are the request codes that onClick uses for score in and score out; a
        // cancelled transfer does not trigger a reload.
        if ((requestCode == 23234 || requestCode == 23235) && resultCode == Activity.RESULT_OK) {
            loadMemberCardInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnBuyPackage) {
            startActivity(MemberCardPackageActivity.getIntent(mActivity));
        } else if (v == mBtnScoreIn) {
            startActivityForResult(ScoreTransferInActivity.getIntent(mActivity), 23234);
        } else if (v == mBtnScoreOut) {
            // Passes the score from the last successful load to the transfer-out screen.
            startActivityForResult(ScoreTransferOutActivity.getIntent(mActivity, infoDetail.score), 23235);
        }
    }
}
