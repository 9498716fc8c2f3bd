/*
 * Hosts an X5 web view for a page given by the router "url" field. It adds the user's token to the
 * URL when the URL has none, and optionally adds a coupon page flag. A custom WebViewClient sends
 * payment-app schemes to outside apps, lets http(s) links load normally and swallows every other
 * scheme. The back key is not handled natively but forwarded to the page's script. The page calls
 * back through the JsInteration bridge, registered as "android", to close the activity or open
 * native screens.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.widget.X5WebView;

@RouterActivity(value = "base_we")
public class BaseWebActivity extends BaseActivity {


    /**
     * Raw URL from the router; initView calls contains on it, so it must be non-null.
     */
    @RouterField("url")
    private String weburl;
    /**
     * When true, "&topage=mycoupon" is appended after the token step.
     */
    @RouterField("isCoupon")
    private boolean isCoupon;

    @RouterField("isToken")
    private boolean isToken;

    @BindView(R.id.web_content)
    LinearLayout webContent;


    @BindView(R.id.web_view)
    X5WebView webWebview;

    String referer = "https://iot.example/html/livegame/?storeid=4463&token=";
    /**
     * The URL actually loaded, built in initView from weburl.
     */
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_online;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On KitKat and later the content is padded by the status bar height so the page starts
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webContent.setPadding(0,
                    BarUtils.getStatusBarHeight(BaseWebActivity.this), 0, 0);
        }
        webWebview.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Page scripts reach JsInteration's annotated methods through the name "android".
        webWebview.addJavascriptInterface(new JsInteration(),
                "android");

        if(!weburl.contains("token")){
            if(weburl.contains("?")){
                url = weburl + "&token=" + UserCenter.getInstance().getToken();
            }else{
                url = weburl + "?token=" + UserCenter.getInstance().getToken();
            }
        }else{
            url = weburl;
        }
        if(isCoupon){
            url = url + "&topage=mycoupon";
        }
        webWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // This parameter shadows the activity's url field and holds the link being
                // navigated.
                boolean result;
                // Weixin pay links are handed to the system as an ACTION_VIEW intent, and the web
                // view does not load them.
                if (url.startsWith("weixin://wap/pay?")) {
                    // 微信支付
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    result = true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) {
                        new android.support.v7.app.AlertDialog.Builder(BaseWebActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        Uri alipayUrl = Uri.parse(
                                                "https://d.alipay.com");
                                        startActivity(new Intent(
                                                Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    result = true;
                } else if(url.startsWith("http") || url.startsWith("https")){
                    result = super.shouldOverrideUrlLoading(webView, url);
                }else
                    result = true;

                return result;
            }
        });
              // The client is set before loading, so the first navigation already goes through the
              // scheme filter.
              webWebview.loadUrl(url);
        webWebview.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back ACTION_DOWN is sent to the page script and consumed, which keeps the default back
        // handling from running for it. The page decides what back does, for example by calling
        // exitToApp.
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            webWebview.evaluateJavascript("index:keyback()", null);

            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Methods the page can call through the bridge; each one acts on this activity.
     */
    public class JsInteration {
        @JavascriptInterface
        public void exitToApp(){
            BaseWebActivity.this.finish();
        }

        @JavascriptInterface
        public void toPackageActivity(){
            // Opens the package screen through the router with ticket id -1.
            RouterHelper
                    .getPackageActivityHelper()
                    .withTicketId(-1)
                    .start(
                            BaseWebActivity.this.mContext);
        }

        @JavascriptInterface
        public void toIntegrallogActivity(){
            RouterHelper.getMyIntegralActivityHelper().start(BaseWebActivity.this.mContext);
        }
    }




}
