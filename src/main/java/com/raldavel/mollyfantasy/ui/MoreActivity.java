/*
 * Shows a menu screen headed by the current store's logo, brand and name, with a banner sized to
 * the screen and entries that open other screens. The layout is set in onPreInject so the injected
 * views exist before onCreate fills them from appContext. Each onResume starts an unread-timeline
 * request, and its result shows or hides the unread marker. Menu taps arrive in onClick and are
 * matched by view identity. Scan results come back through onActivityResult and are passed to
 * ScanHelper.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.UnReadTimeLineResult;
import com.raldavel.mollyfantasy.api.task.UnReadTimeLineAsyncTask;
import com.raldavel.mollyfantasy.helper.ScanHelper;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;
import com.raldavel.mollyfantasy.widget.BannerView;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Supplied by DroidParts dependency injection and used to load the store logo into the title
     * image.
     */
    @InjectDependency
    private ImageFetcher imageFetcher;

    @InjectView(id = R.id.tv_title_store_name)
    private TextView mTvTitleStoreName;

    @InjectView(id = R.id.iv_title_logo)
    private ImageView mIvTitleLogo;

    @InjectView(id = R.id.tv_title_brand_name)
    private TextView mTvBrandName;

    @InjectView(id = R.id.banner_view)
    private BannerView mBannerView;

    @InjectView(id = R.id.iv_unread)
    private ImageView mIvUnRead;

    /**
     * With click = true the injector routes taps on this view to this activity's onClick. The
     * other menu entries below work the same way.
     */
    @InjectView(id = R.id.tv_knowledge, click = true)
    private TextView mTvKnowledge;

    @InjectView(id = R.id.tv_information, click = true)
    private TextView mTvInformation;

    @InjectView(id = R.id.tv_machine_recommend, click = true)
    private TextView mTvMachineRecommend;

    @InjectView(id = R.id.tv_circle, click = true)
    private TextView mTvCircle;

    @InjectView(id = R.id.tv_feedback, click = true)
    private TextView mTvFeedback;

    @InjectView(id = R.id.tv_setting, click = true)
    private TextView mTvSetting;

    /**
     * Returns an Intent for this screen without starting it, so callers choose how to launch it.
     */
    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MoreActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The store header is filled only when a current store is set. Otherwise the title views
        // keep their layout defaults and the logo gets no click handler.
        if (appContext.getCurrentStoreInfoModel() != null) {
            imageFetcher.attachImage(appContext.getCurrentStoreInfoModel().logo, mIvTitleLogo);

            mTvBrandName.setText(appContext.getCurrentStoreInfoModel().brandName);

            mTvTitleStoreName.setText(appContext.getCurrentStoreInfoModel().name);

            mIvTitleLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store is read again at click time, so the detail screen opens for
                    // whichever store is current then, not the one shown when the screen was
                    // created.
                    startActivity(StoreDetailActivity.getIntent(mActivity, appContext.getCurrentStoreInfoModel().storeId));
                }
            });

        }

        // The banner spans the full screen width with a 2.4:1 aspect. For a 1080 px wide screen
        // the height is (int)(1080 / 2.4) = 450 px, and the cast drops any fraction.
        mBannerView.getLayoutParams().width = getScreenWidth(mActivity);
        mBannerView.getLayoutParams().height = (int) (getScreenWidth(mActivity) / 2.4);

        // Both bannerList and its indexList must be non-null. If either is missing, the banner is
        // removed from the layout with GONE rather than shown empty.
        if (appContext.bannerList != null && appContext.bannerList.indexList != null) {
            mBannerView.setData(appContext.bannerList.indexList);
        } else {
            mBannerView.setVisibility(View.GONE);
        }

    }



    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_more);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so the marker reflects entries read on other screens before
        // the user returns here.
        loadUnReadCount();
    }

    public void clickChangeStore(View view) {
        startActivity(ChooseStoreActivity.getIntent(mActivity));
    }

    public void clickScanQrCode(View view) {
        ScanQrCodeActivity.initiateScan(mActivity);
    }

    /**
     * Asks the server for the unread timeline count using the member's token. A count above zero
     * shows the marker and zero or less hides it. An unsuccessful result or a failure leaves the
     * marker as it was.
     */
    private void loadUnReadCount() {
        new UnReadTimeLineAsyncTask(mActivity, new AsyncTaskResultListener<UnReadTimeLineResult>() {
            @Override
            public void onAsyncTaskSuccess(UnReadTimeLineResult unReadTimeLineResult) {
                if (unReadTimeLineResult.isSuccess()) {
                    if (unReadTimeLineResult.count > 0) {
                        mIvUnRead.setVisibility(View.VISIBLE);
                    } else {
                        mIvUnRead.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {

            }
        }, appContext.getMemberInfo().getToken()).execute();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the injected fields, and a view that matches
        // none is ignored.
        if (v == mTvCircle) {
            startActivity(CircleActivity.getIntent(mActivity));
        } else if (v == mTvKnowledge) {
            startActivity(ArticleActivity.getKnowledgeIntent(mActivity));
        } else if (v == mTvMachineRecommend) {
            startActivity(ArticleActivity.getMachineRecommend(mActivity));
        } else if (v == mTvInformation) {
            startActivity(ArticleActivity.getYYInformationIntent(mActivity));
        } else if (v == mTvFeedback) {
            startActivity(FeedbackActivity.getIntent(mActivity));
        } else if (v == mTvSetting) {
             startActivity(SettingActivity.getIntent(mActivity));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result passes through parseScanResult. A non-null string is treated as a scanned
        // code and sent with the member's token to ScanHelper; anything else goes to the
        // superclass.
        String result = ScanQrCodeActivity.parseScanResult(requestCode, resultCode, data);
        if (result != null) {
            ScanHelper.scan(mActivity, appContext.getMemberInfo().getToken(), result);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
