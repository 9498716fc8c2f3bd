/*
 * Supplies the web library's IWebLayout with a custom layout. It inflates fragment_store_list once
 * in the constructor and exposes the root group and the WebView found in it.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.library.IWebLayout;
import com.raldavel.mollyfantasy.R;

public class WebLayout implements IWebLayout {

    private final ViewGroup viewGroup;
    private WebView mWebView = null;
    private Activity mActivity;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // Inflated with no parent and returned as is by getLayout. getWeb returns null if the
        // layout lacks the WebView id.
        this.viewGroup =(ViewGroup) LayoutInflater.from(activity).inflate(R.layout.fragment_store_list, null);
        mWebView = (WebView) viewGroup.findViewById(R.id.umeng_web_title);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return viewGroup;
    }

    @Nullable
    @Override
    public WebView getWeb() {
        return mWebView;
    }
}
