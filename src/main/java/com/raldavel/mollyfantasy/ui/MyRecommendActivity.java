/*
 * Shows the member's referral QR code, a paged list of the users they referred and a share button.
 * onCreate builds a share URL from the user id and store id, renders it as a QR bitmap and starts
 * the first list load. onRefresh and onLoad both fetch through getMyRecommend, which replaces or
 * extends the adapter. The qrcode and url fields are shared by the QR image, the share action and
 * the zoom view. getRecommentLink can replace both with a URL returned by the server.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MyRecommendAdapter;
import com.raldavel.mollyfantasy.api.result.MyRecommendLinkResult;
import com.raldavel.mollyfantasy.api.result.MyRecommendUserResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MyRecommendLinkAsyncTask;
import com.raldavel.mollyfantasy.api.task.MyRecommendUserAsyncTask;
import com.raldavel.mollyfantasy.helper.QRCodeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 我的推荐
 */
public class MyRecommendActivity extends BasePullRefreshListActivity implements View.OnClickListener {
    @InjectView(id = R.id.tv_count)
    private TextView mTvCount;
    @InjectView(click = true, id = R.id.iv_qrcode)
    private ImageView mIvQrcode;
    @InjectView(click = true, id = R.id.btn_recommend)
    private Button mBtnRecommend;

    private MyRecommendAdapter adapter;

    /**
     * Used for the on-screen image, the shared file and the zoomed view, so it is expected to
     * encode the current url.
     */
    private Bitmap qrcode;
    private String url;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyRecommendActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL carries the member's user id and the current store id as query parameters; the
        // same string is later appended to the share text.
        url = String.format("https://share-host.example/html5.php/Share/extension?userid=%s&storeid=%s",
                appContext.getMemberInfo().getUserId(), appContext.getCurrentStoreInfoModel().storeId);
        qrcode = QRCodeHelper.createQRCode(url, 420);
        mIvQrcode.setImageBitmap(qrcode);
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_my_recommend);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyRecommend();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getMyRecommend();
    }

    /**
     * 获取推广链接并生成二维码
     */
    public void getRecommentLink() {
        showLoadingMessage("请稍后...", true);
        new MyRecommendLinkAsyncTask(mActivity, new BaseAsyncTaskResultListener<MyRecommendLinkResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(MyRecommendLinkResult result) {
                dismissMessage();
                if (result.isSuccess()) {
                    // Errors while building the bitmap are caught and shown as a message instead
                    // of escaping the callback.
                    try {
                        url = result.url;
                        qrcode = QRCodeHelper.createQRCode(result.url, 420);
                        mIvQrcode.setImageBitmap(qrcode);
                    } catch (Exception e) {
                        showErrorMessage("生成二维码失败");
                    }
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, appContext.getMemberInfo().getToken()).execute();
    }

    /**
     * 分页获取我的推荐用户
     */
    private void getMyRecommend() {
        new MyRecommendUserAsyncTask(mActivity, new AsyncTaskResultListener<MyRecommendUserResult>() {
            @Override
            public void onAsyncTaskSuccess(MyRecommendUserResult result) {
                stopRefreshOrLoadMore();
                if (result.isSuccess()) {
                    // The total count comes with each page, so the header updates on refresh and
                    // load-more alike.
                    mTvCount.setText(String.format("我的推广用户(%s)", result.count));
                    // Same rule as the other paged lists: a refresh installs a new adapter, and a
                    // load-more appends to the existing one.
                    if (isRefresh()) {
                        adapter = new MyRecommendAdapter(mActivity, result.list);
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }

    private void share() {
        // The QR bitmap is written to a fixed file name in the external cache directory, and its
        // path is passed to the share helper only if saving reports success.
        File f = new File(mActivity.getExternalCacheDir(), "my_recommend_qrcode.png");
        boolean b = CompressPictureUtils.saveBitmap(qrcode, f);
        if (b) {
            // The text is a promotional line followed by the link on a new line, and it is passed
            // twice to the share helper.
            String content = "玩游戏？找优惠？上莫莉幻想！\n" + url;
            ShareHelper.doShareNoIntegral(this, null, f.getAbsoluteFile().toString(), content, content, url, false, null);
        } else {
            showErrorMessage("保存图片失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnRecommend) {
            share();
        } else if (v == mIvQrcode) {
            // The bitmap is handed to ZoomPhotoActivity through a static field rather than the
            // intent; when no code exists, the tap does nothing.
            if (qrcode != null) {
                ZoomPhotoActivity.bitmap = qrcode;
                startActivity(ZoomPhotoActivity.getIntent(mActivity));
            }
        }
    }
}
