/*
 * Runs a CMB payment in a platform WebView. initData POSTs payData to payUrl, and the client
 * watches each navigation for the configured return URL. Reaching that URL closes the screen and
 * posts CMB_PAY_SUCCESS; every other URL loads in the same view. Back steps through page history
 * before leaving the screen.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.Constant;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

@RouterActivity(value = "cmb_pay")
public class CMBPayActivity extends BaseToolBarActivity {

    @RouterField("pay_url")
    private String payUrl;
    @RouterField("pay_data")
    private String payData;
    @RouterField("return_url")
    private String returnUrl;

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_cmbpay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // These three interface names are removed before JavaScript is turned on, so loaded pages
        // cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is an exact string match, so a return URL carrying extra query parameters
                // is not treated as success and simply loads.
                if (Constant.CMB_PAY_RETURN_URL.equals(url)) {
                    mContext.finish();
                    EventBus.getDefault().post(BaseEvent.CommonEvent.CMB_PAY_SUCCESS);
                } else {
                    view.loadUrl(url);
                }
                // Returning true in both branches keeps every navigation under this method's
                // control.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        if (!EmptyUtils.isEmpty(payUrl) && !EmptyUtils.isEmpty(payData)) {
            // getBytes encodes the form body with the platform default charset.
            webView.postUrl(payUrl, payData.getBytes());
        } else {
            showMessageDialog("支付参数错误");
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
