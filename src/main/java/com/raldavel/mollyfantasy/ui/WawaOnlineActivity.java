/*
 * Shows a web page in an X5WebView. The URL carries the user's token and, when the router sets
 * isCoupon, asks for the coupon page. Page script calls into the app through the object registered
 * as "android". It can close this screen or open the package or integral screens. Back presses go
 * to the page's script, so leaving normally depends on the page calling exitToApp.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.widget.X5WebView;

@RouterActivity("wawa")
public class WawaOnlineActivity extends BaseActivity {
    @BindView(R.id.wawa_webview)
    X5WebView wawaWebview;
    @BindView(R.id.wawa_content)
    LinearLayout wawaContent;
    @RouterField("isCoupon")
    private boolean isCoupon;
    @Override
    protected int getLayout() {
        return R.layout.activity_wawa_online;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On KitKat and later, the content is padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wawaContent.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        }
        wawaWebview.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The bridge is registered before loadUrl, so it is already present when the page's script
        // first runs.
        wawaWebview.addJavascriptInterface(new JsInteration(), "android");
        // The token is appended to the query string as it is, without URL encoding.
        String url = "https://wwj.host.example/?token=" + UserCenter.getInstance().getToken();
        // The coupon parameter is added after the token, so the query string must already contain
        // "?".
        if(isCoupon){
            url = url+"&topage=mycoupon";
        }
        wawaWebview.loadUrl(url);
        wawaWebview.setWebChromeClient(new WebChromeClient());
    }

    public class JsInteration {
        /*
         *退出当前页面 */
        @JavascriptInterface
        public void exitToApp() {
            finish();
        }

        /*
         *跳转到 PackageActivity 页面*/
        @JavascriptInterface
        public void toPackageActivity() {
            RouterHelper.getPackageActivityHelper().withTicketId(-1).start(mContext);
        }

        /*
         *跳转积分界面*/
        @JavascriptInterface
        public void toIntegrallogActivity() {
            RouterHelper.getMyIntegralActivityHelper().start(mContext);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the back key's down event is consumed and handed to the page. Every other key, and
        // every other action, follows the default path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The script's return value is ignored because no callback is passed.
            wawaWebview.evaluateJavascript("index:keyback()", null);//注入js函数()
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

}
