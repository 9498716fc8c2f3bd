/*
 * Shows one article's HTML body in a WebView and lets the user report a share of it. onCreate
 * connects the title bar share button to share() and then starts the detail request for articleId,
 * which is filled from the launching intent's extra. A successful response's content goes into the
 * WebView. A server-side failure shows the returned message, and a network failure shows a generic
 * error. Both the detail and share requests send the same articleId, so the activity should be
 * started through getIntent.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.ArticleDetailResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.PlatformArticleDetailAsyncTask;
import com.raldavel.mollyfantasy.api.task.PlatformArticleShareAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PlatformArticleDetailActivity extends CustomTitleBarActivity {

    public static final  String EXTRA_ARTICLEID = "extra_articleid";
    @InjectBundleExtra(key = EXTRA_ARTICLEID)
    private int articleId;
    @InjectView(id = R.id.web_view)
    private WebView mWebView;

    /**
     * Puts the id under EXTRA_ARTICLEID, the key that the articleId field's injection annotation
     * reads.
     */
    public static Intent getIntent(Context ctx, int articleId){
        Intent intent = new Intent(ctx,PlatformArticleDetailActivity.class);
        intent.putExtra(EXTRA_ARTICLEID,articleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitleBarShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        getDetail();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_information_detail);
    }

    private void getDetail(){

        showLoadingMessage("加载中....",true);
        new PlatformArticleDetailAsyncTask(mActivity, new AsyncTaskResultListener<ArticleDetailResult>() {
            @Override
            public void onAsyncTaskSuccess(ArticleDetailResult result) {
                // The loading message is dismissed only on the success branch.
                if (result.isSuccess()){
                    dismissMessage();
                    // The HTML is loaded with a fixed base URL, so relative links and resources in
                    // the content resolve against that host; the history URL is null.
                    mWebView.loadDataWithBaseURL("https://shop.example",result.content,"text/html","utf-8",null);
                }else{
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        },articleId).execute();
    }

    /**
     * Sends the member token with the article id; the result only decides which message is shown
     * and nothing in the page changes.
     */
    private void share(){

        showLoadingMessage("请稍候...",true);
        new PlatformArticleShareAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {
            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                if (result.isSuccess()){
                    showSuccessMessage("分享成功");
                }else{
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        },appContext.getMemberInfo().getToken(),articleId).execute();
    }
}
