/*
 * Fixes the layout and configures the web view after the toolbar is ready. Page titles flow back
 * into the toolbar through setTitle, and the optional share icon routes its clicks back through
 * menuItemClick.
 */
package com.raldavel.mollyfantasy.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldavel.mollyfantasy.R;

/**
 * Toolbar screen showing getUrl() in web_view. needShare() adds a share icon to the toolbar that
 * calls clickShare(); needWebTitle() lets the page title replace the toolbar title.
 */
public abstract class BaseWebViewActivity extends BaseToolBarActivity {

    private static final int MENU_SHARE = 1;

    /**
     * This class never assigns the field, and initView calls methods on it, so it must be set
     * before initView runs.
     */
    protected WebView mAgentWeb;

    @Override
    protected int getLayout() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come first, because addMenuItem below needs the toolbar's menu container to be
        // bound.
        super.initView(savedInstanceState);
        if (needShare()) {
            addMenuItem(MENU_SHARE, android.R.drawable.ic_menu_share);
        }
        mAgentWeb.getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        mAgentWeb.setWebViewClient(new WebViewClient());
        mAgentWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (needWebTitle()) {
                    // setTitle ends in onTitleChanged, which updates the toolbar text view.
                    setTitle(title);
                }
            }
        });
        mAgentWeb.loadUrl(getUrl());
    }

    @Override
    public void menuItemClick(int menuId) {
        // Ids other than MENU_SHARE are ignored, so subclasses that add their own items must
        // override this and handle them there.
        if (menuId == MENU_SHARE) {
            clickShare();
        }
    }

    protected abstract String getUrl();

    protected abstract boolean needShare();

    protected abstract boolean needWebTitle();

    public abstract void clickShare();
}
