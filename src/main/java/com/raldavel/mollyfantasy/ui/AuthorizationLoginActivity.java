/*
 * Confirms a login authorization for an external app identified by the appid extra. onCreate
 * requires both the appid and src extras, then loads that game's icon and name. The confirm button
 * calls doConfirm, which sends the member's token and appId to the server. On success it hands the
 * returned code back through a URI whose scheme contains appId, then closes. With either extra
 * empty, only an error message is shown and nothing is loaded.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.AuthorizeLoginResult;
import com.raldavel.mollyfantasy.api.result.GameDetailResult;
import com.raldavel.mollyfantasy.api.task.AuthorizeLoginAsyncTask;
import com.raldavel.mollyfantasy.api.task.GameDetailAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.Strings;

/**
 * 授权登录
 */
public class AuthorizationLoginActivity extends CustomTitleBarActivity implements View.OnClickListener {

    @InjectBundleExtra(key = "extra_src")
    private String src;

    @InjectBundleExtra(key = "extra_appid")
    private String appId;

    /**
     * Both values go under the same keys that the injected appId and src fields read.
     */
    public static Intent getIntent(Context ctx, String appId, String src) {
        Intent intent = new Intent(ctx, AuthorizationLoginActivity.class);
        intent.putExtra("extra_appid", appId);
        intent.putExtra("extra_src", src);
        return intent;
    }

    @InjectView(id = R.id.iv_logo)
    private ImageView mIvLogo;
    @InjectView(id = R.id.tv_game_name)
    private TextView mTvGameName;
    /**
     * click = true makes the injector register this activity as the button's click listener, which
     * is why onClick compares the view against mBtnConfirm.
     */
    @InjectView(id = R.id.btn_confirm, click = true)
    private Button mBtnConfirm;

    @InjectDependency
    private ImageFetcher imageFetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Strings.isNotEmpty rejects both null and an empty value, so both extras must carry text.
        if (Strings.isNotEmpty(appId) && Strings.isNotEmpty(src)) {
            getGameDetail(appId);
        } else {
            showErrorMessage("错误");
        }
    }


    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_authorization_login);
    }

    private void getGameDetail(final String gameId) {
        showLoadingMessage("加载中...", true);
        new GameDetailAsyncTask(mActivity, new AsyncTaskResultListener<GameDetailResult>() {
            @Override
            public void onAsyncTaskSuccess(GameDetailResult result) {
                if (result.isSuccess()) {
                    dismissMessage();
                    // The icon is fetched asynchronously by the injected imageFetcher into the
                    // logo view.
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

    private void doConfirm() {
        showLoadingMessage("请求提交中...", false);
        // The request carries the current member's token from appContext together with appId.
        new AuthorizeLoginAsyncTask(mActivity, new AsyncTaskResultListener<AuthorizeLoginResult>() {
            @Override
            public void onAsyncTaskSuccess(AuthorizeLoginResult result) {
                if (result.isSuccess()) {
                    dismissMessage();
                    String scheme = String.format("unisyybsdk%s://login?code=%s", appId, result.code);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
                    // finish removes this screen from the back stack once the code has been handed
                    // off.
                    mActivity.finish();
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // The loading message is cleared before the exception text is shown.
                dismissMessage();
                showErrorMessage(e.getMessage());
            }
        }, appContext.getMemberInfo().getToken(), appId).execute();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnConfirm) {
            doConfirm();
        }
    }
}
