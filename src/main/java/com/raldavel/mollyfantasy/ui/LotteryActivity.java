/*
 * Hosts a web lottery page in a WebView. getIntent opens the store page, and getPlatformIntent
 * sets type 1 to open the platform page. The URL carries the member token and the current store id
 * as query parameters, and links clicked in the page stay inside the WebView.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;

public class LotteryActivity extends CustomTitleBarActivity {

    /**
     * Intent extra key read by the optional injection on type.
     */
    private static final String EXTRA_TYPE = "extra_type";

    @InjectView(id = R.id.web_view)
    private WebView mWebView;

    /**
     * Optional, so an intent from getIntent leaves type at its default of 0, which selects the
     * store page.
     */
    @InjectBundleExtra(key = EXTRA_TYPE, optional = true)
    private int type;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, LotteryActivity.class);
        return intent;
    }

    /**
     * Type 1 is the only value that selects the platform page.
     */
    public static Intent getPlatformIntent(Context ctx) {
        Intent intent = new Intent(ctx, LotteryActivity.class);
        intent.putExtra(EXTRA_TYPE, 1);
        return intent;
    }

    @Override
    @JavascriptInterface
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // JavaScript and DOM storage are turned on for the hosted page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Loading the URL here and returning true keeps navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = null;
        // Only type 1 uses the yyb path; every other value falls through to the store path.
        if (type == 1) {
            url = String.format("http://backend.example/html5.php/egg/yyb?token=%s&storeId=%s", appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId);
        } else {
            url = String.format("http://backend.example/html5.php/egg/store?token=%s&storeId=%s", appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId);
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_lottery);
    }
}
