/*
 * Shows the detail page of a banner item passed in the intent and lets the user share it. onCreate
 * configures the WebView and calls getDetail, which requests the detail by the item's bannerId and
 * source. The result's type picks between loading its link directly and rendering its title, time
 * and content through an HTML template. The stored detail feeds showShare, which does nothing
 * until a successful response has arrived.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BannerDetailResult;
import com.raldavel.mollyfantasy.api.result.entity.BannerItemEntity;
import com.raldavel.mollyfantasy.api.task.BannerDetailAsyncTask;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.AssetsUtil;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

/**
 * Banner详情
 */
public class BannerDetailActivity extends CustomTitleBarActivity {

    /**
     * The entity goes through one of Intent's putExtra overloads, so it must be Parcelable or
     * Serializable; the same key is read back into item.
     */
    public static Intent getIntent(Context ctx, BannerItemEntity entity) {
        Intent intent = new Intent(ctx, BannerDetailActivity.class);
        intent.putExtra(EXTRA_BANNER_ITEM, entity);
        return intent;
    }

    public static final String EXTRA_BANNER_ITEM = "extra_banner_item";

    @InjectBundleExtra(key = EXTRA_BANNER_ITEM)
    private BannerItemEntity item;
    @InjectView(id = R.id.web_view)
    private WebView webView;

    private BannerDetailResult detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addTitleBarShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript, DOM storage and database storage matter mostly for type 1 results, where a
        // page is loaded from result.link as is.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Database and app cache storage share this one path under the app's files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "youyibao";
        webView.getSettings().setDatabasePath(cacheDirPath);

        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // setWebViewClient keeps only the last client given; this one loads clicked links in the
        // same WebView and returns true so they are not handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        getDetail();
    }


    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_banner_detail);
    }

    private void getDetail() {

        showLoadingMessage("请稍候...", true);
        // The request is keyed by the injected item's bannerId and source, so item must have
        // arrived through getIntent.
        new BannerDetailAsyncTask(mActivity, new BaseAsyncTaskResultListener<BannerDetailResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(BannerDetailResult result) {
                // The loading message is cleared before the success check, so it also disappears
                // on a server-side failure.
                dismissMessage();
                if (result.isSuccess()) {
                    detail = result;
                    // Type 1 loads the link as a page and type 2 renders the template; any other
                    // type leaves the WebView empty while detail is still stored, so sharing still
                    // works.
                    if (result.type == 1) {
                        webView.loadUrl(result.link);
                    } else if (result.type == 2) {
                        String time = "";
                        try {
                            // addtime is treated as seconds and multiplied to milliseconds;
                            // "1500000000" becomes 1500000000000, and a non-numeric or null value
                            // falls back to the raw string.
                            time = DateTimeHelper.toyyyyMMddHHmm2(Long.valueOf(result.addtime) * 1000);
                        } catch (Exception e) {
                            time = result.addtime;
                        }
                        String defhtml = AssetsUtil.getDefaultDetailHtml(mActivity, result.title, time, result.content);
                        // The base URL gives relative links and images in the template a host to
                        // resolve against.
                        webView.loadDataWithBaseURL("https://content.example", defhtml, "text/html", "utf-8", null);
                    }
                } else {
                    showInfoMessage(result.getRetString());
                }

            }
        }, item.bannerId, item.source).execute();
    }

    private void showShare() {
        if (detail == null) {
            return;
        }
        // Passes detail.image where ArticleDetailActivity passes null, and null where that class
        // passes a saved icon path; the text is the description, a newline, then the share link.
        ShareHelper.doShare(mActivity, detail.image, null, detail.title, detail.description + "\n" + detail.shareLink, detail.shareLink, false, null, new ShareHelper.ShareListener() {
            @Override
            public void shareSuccess() {
                showSuccessMessage("分享成功");
            }

            @Override
            public void shareError(String msg) {
                showErrorMessage(msg);
            }

            @Override
            public void cancelShare() {
                showInfoMessage("取消分享");
            }
        });
    }

}
