/*
 * Hosts the points mall as a web page in a WebView and connects it to native login, payment,
 * dialer, file picking and app-routing features. Setup in initView wires a WebViewClient that
 * routes URLs by prefix, a WebChromeClient that drives the refresh spinner and finishes deep-link
 * loads, and a script bridge named "native". EventBus events (deep-link strings, Boolean dialog
 * flags, login state) and bridge calls change shared flags such as needClearHistory, isAgain,
 * noGoBack and link, which later page callbacks consume. Payment results from Alipay, WXPay and
 * the bridge return to the page through recrivePay, and webHome, built from the stored web URL, is
 * the base of every mall URL.
 */
package com.raldavel.mollyfantasy.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.BarUtils;
import com.dorsaro.payment.alipay.Alipay;
import com.dorsaro.payment.weixin.WXPay;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.PubkeyEntity;
import com.raldavel.mollyfantasy.ui.view.MySwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@RouterActivity("integral_mall")
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IntegralMallActivity extends BaseActivity {

    // Request codes that onActivityResult uses to pick which pending upload callback receives the
    // chosen file: 1 for the single-Uri callback, 2 for the Uri-array callback set in
    // onShowFileChooser.
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    public final static int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

    @BindView(R.id.web_content)
    ViewGroup mLinearLayout;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.swipe_container)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public static final String EXTRA_MAIN_INTO = "main_into";

    private String mPubkey;
    // When true, the next doUpdateVisitedHistory clears the WebView back stack and resets the
    // flag, so Back cannot return to pages opened before the jump.
    private boolean needClearHistory = false;
    // Set by dataEvent; the next load that reaches 100% progress triggers one extra reload and
    // then clears it.
    private boolean isAgain = false;
    // Makes the next bridge goBack call do nothing except reset this flag, so one page-side back
    // after a deep link does not send the user home.
    private boolean noGoBack = false;
    @BindView(R.id.btn_order)
    Button orderList;
    @BindView(R.id.rlayout_login)
    RelativeLayout rlayoutLogin;
    @RouterField("webPubkey")
    private String webPubkey;
    @RouterField(EXTRA_MAIN_INTO)
    boolean isMainInto = false;

    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private Uri imageUri;
    // Pending deep-link URL that onProgressChanged loads again after the reload; link2 keeps a
    // copy so history is cleared once that URL is reached.
    private String link = "";
    private String link2 = "";
    // False means the upgrade dialog should be shown; set by a failed webHome derivation in
    // initData or by a Boolean event.
    private Boolean noShowUp = true;
    // Static, so it is shared by all instances; true only between onResume and onPause, which
    // keeps showEvent from opening a dialog while hidden.
    public static boolean isShow  = false;

    // Stored web URL minus its last character; every mall route is built as webHome + "#/..." and
    // isMallPage compares pages against it.
    private String webHome;
    // Written on the main thread in onPageStarted and read by bridge methods on another thread,
    // hence volatile.
    private volatile String pageUrl;


    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading feedback comes from the swipe-refresh spinner driven in onProgressChanged, so
        // the bar stays hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected boolean hasTransparencyStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // With the transparent status bar, top padding equal to its height keeps the page content
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mLinearLayout.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0);
        }

        // The login overlay covers the mall until a user is logged in; handleEvent toggles it
        // later.
        if (UserCenter.getInstance().isLogin()) {
            rlayoutLogin.setVisibility(View.GONE);
        } else {
            rlayoutLogin.setVisibility(View.VISIBLE);
        }
        // Hidden at start; shouldOverrideUrlLoading shows it when navigation leaves webHome and
        // onProgressChanged hides it again on home pages.
        orderList.setVisibility(View.GONE);
        // Removes these named objects from the page's script scope if the platform added them, so
        // page script can only reach the "native" bridge added below.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Caching is off, so each load and pull-to-refresh fetches the page from the network.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Remote debugging of page content is turned on only for builds marked debuggable.
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        orderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order list with the user's pubkey query; needClearHistory makes that
                // page the only history entry.
                webView.loadUrl(webHome + "#/orderList?" + UserCenter.getInstance().getPubkey());
                needClearHistory = true;
            }
        });
        redraw();


        // Returning true stops the WebView from loading the URL itself, so branches that want the
        // page shown call view.loadUrl. Only the alipays branch can return false, when no app
        // handles the intent.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean display = true;
                // Customer-service URLs open in a separate web activity titled "在线客服" without
                // sharing.
                if (url.startsWith("https://qiyukf.com/client")) {
                    Log.d("WebStoreActivity", url);
                    RouterHelper.getWebDetailActivityHelper().withUrl(url)
                            .withTitle("在线客服").withHasShare(false).start(mContext);
                } else if (url.startsWith(Router.getScheme())) {
                    Router.startActivity(mContext, url);
                }
                else if (url.startsWith("alipays://")) {
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(it);
                    } catch (Exception ex) {
                        display = false;
                    }
                }
                else if (url.startsWith("https://wx.tenpay.com")) {
                    // This payment page is loaded with a Referer header equal to webHome.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", webHome);
                    view.loadUrl(url, extraHeaders);

                } else if (url.startsWith("weixin://wap/pay")) {
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(it);
                    } catch (Exception e) {
                        Toast.makeText(IntegralMallActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any URL outside webHome reveals the order-list button so the user can return
                    // to mall pages.
                    if (!url.startsWith(webHome)) {
                        orderList.setVisibility(View.VISIBLE);
                    }
                    if (url.startsWith("mqqwpa")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(in);
                        } catch (Exception e) {
                            Toast.makeText(IntegralMallActivity.this, "未安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }


                return display;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // Records the page being loaded so isMallPage can check which site issued a bridge
                // call.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs after the new entry is added to history, so clearing here leaves the
                // current page as the only entry.
                if (needClearHistory) {
                    webView.clearHistory();
                    needClearHistory = false;
                }


            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the spinner stops and pending work from dataEvent runs; below 100 the
                // spinner is shown.
                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (webView.getUrl().startsWith(webHome)) {
                        orderList.setVisibility(View.GONE);
                    }
                    // After a deep link the first completed load is reloaded once;
                    // needClearHistory is set again so the reload also leaves a single history
                    // entry.
                    if (isAgain) {
                        webView.reload();
                        isAgain = false;
                        noGoBack = false;
                        needClearHistory = true;
                    }
                    // Trace for a deep link: dataEvent sets link = link2 = url. When that page
                    // completes, link2 equals the current URL, so history is cleared and link2
                    // emptied. Both branches then load link once and empty it, the else branch
                    // copying it first.
                    if (!link.equals("")) {
                        if (link2.equals(webView.getUrl())) {
                            webView.clearHistory();
                            link2 = "";
                        }

                        if (link.equals(webView.getUrl()) || link2.equals("")) {
                            webView.loadUrl(link);
                            link = "";
                        } else {
                            String url = link;
                            link = "";
                            webView.loadUrl(url);
                        }
                    }
                    // Pull-to-refresh is disabled on the address page and enabled on every other
                    // page.
                    if (webView.getUrl().equals(webHome + "#/address")) {
                        swipeRefreshLayout.setEnabled(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }

            }

            // For Android  >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it; the chooser only offers
                // image content.
                mUploadMessageForAndroid5 = filePathCallback;
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
                return true;
            }
        });

        webView.addJavascriptInterface(new JavaScriptObject(mContext), "native");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results;
        Uri result;
        // A cancelled pick or a missing intent gives a null result.
        if (intent == null || resultCode != RESULT_OK) {
            result = null;
        } else {
            result = intent.getData();
        }
        switch (requestCode) {

            case FILE_CHOOSER_RESULT_CODE:

                // Each callback is answered once and then nulled; a result with no pending
                // callback returns early and is not forwarded to CallbackContext.
                if (mUploadMessage == null) {
                    return;
                }

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:

                if (mUploadMessageForAndroid5 == null) {
                    return;
                }

                // The array callback gets an empty array instead of null when nothing was picked.
                if (result != null) {
                    results = new Uri[]{result};
                    mUploadMessageForAndroid5.onReceiveValue(results);
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }

                mUploadMessageForAndroid5 = null;

                break;

            default:
                break;
        }
        // Every result not returned early above, whatever its request code, is also forwarded to
        // the login SDK's CallbackContext.
        CallbackContext.onActivityResult(this, requestCode, resultCode, intent);
    }

    private void redraw() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                webView.reload();
            }
        });


        // On each touch-down at or above the top, the page is nudged to scroll (1, 1). Returning
        // false lets the WebView still handle the touch.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (webView.getScrollY() <= 0)
                            webView.scrollTo(1, 1);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Spinner end position is 120 px from the top, with scaling on.
        swipeRefreshLayout.setProgressViewEndTarget(true, 120);
        // Pull-to-refresh starts only when the page is scrolled to the very top, that is scrollY
        // of 0.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return webView.getScrollY() > 0;
            }
        });
    }

    @Override
    protected void initData() {
        if (UserCenter.getInstance().isLogin()) {

                try {
                    // Drops the last character of the stored web URL, e.g. "abc/" becomes "abc". A
                    // null or empty value throws, e.g. substring(0, -1) on "", which sets noShowUp
                    // false so onResume shows the upgrade dialog.
                    webHome = UserCenter.getInstance().getWebUrl().
                            substring(0, UserCenter.getInstance().getWebUrl().length() - 1);
                    webView.loadUrl(webHome + "#/index?" + UserCenter.getInstance().getPubkey());
                } catch ( Exception e ) {
                    noShowUp = false;
                }


        }

    }

    public void showDialog() {
        // Confirming the dialog posts GO_HOME, leaving the mall for the home screen.
        DialogHelper.showAlertDialog(mContext, "商城升级中！",
                "确认", null, (dialog, result) -> {
                    BaseEvent.CommonEvent event = BaseEvent.CommonEvent.GO_HOME;
                    EventBus.getDefault().post(event);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataEvent(String event) {
        if (UserCenter.getInstance().isLogin()) {
            try {
                webHome = UserCenter.getInstance().getWebUrl().
                        substring(0, UserCenter.getInstance().getWebUrl().length() - 1);
            } catch ( Exception e ) {
                e.getMessage();
            }

            needClearHistory = true;
            isAgain = true;
            noGoBack = true;
            if (event.startsWith("webmall_molihuanxiang://#/")) {
                String pubkey = UserCenter.getInstance().getPubkey();
                String[] splitUri = event.split("#");
                String[] splitPcode = splitUri[1].split("pcode");

                String url = webHome + "#" + splitPcode[0] + pubkey + "&pcode" + splitPcode[1];
                webView.loadUrl(url);
                link = url;
                link2 = link;
            }
            if (event.startsWith("pubkey")) {
                webView.loadUrl(webHome + "#/index?" + event);
            }
        }
    }

    // Boolean events set noShowUp; the upgrade dialog opens right away only if the flag is false
    // and the screen is visible.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEvent(Boolean event) {
        noShowUp = event;
        if (!noShowUp&&isShow) {
            showDialog();
        }
    }

    @Override
    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            rlayoutLogin.setVisibility(View.GONE);
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            rlayoutLogin.setVisibility(View.VISIBLE);
        }
    }

    // Exposed to page script as "native". Its annotated methods are called off the main thread, so
    // UI work goes through runOnUiThread, and each method does nothing unless isMallPage accepts
    // the current page.
    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * 跳转到淘宝进行购买
         *
         * @param url
         */
        @JavascriptInterface
        public void openTB(String url) {
            // If the package is installed the URL opens in an outside app; otherwise a dialog on
            // the UI thread offers a download page.
            if (!isMallPage()) {
                return;
            }
            if (checkPackage(mContext, "com.taobao.taobao")) {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                it.setData(uri);
                startActivity(it);
            } else {
                runOnUiThread(() -> {
                android.app.AlertDialog.Builder jumpTaobao = new android.app.AlertDialog.Builder(IntegralMallActivity.this);
                jumpTaobao.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri
                                .parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.taobao.taobao");
                        it.setData(uri);
                        startActivity(it);
                    }
                });
                jumpTaobao.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                jumpTaobao.setMessage("未安装淘宝，是否下载安装？");
                jumpTaobao.setTitle("提示");
                jumpTaobao.show();
                });
            }

        }

        /**
         * 淘宝登录
         */
        @JavascriptInterface
        public void loginTB() {
            if (!isMallPage()) {
                return;
            }
            login();

        }

        @JavascriptInterface
        public void logoutTB() {
            if (!isMallPage()) {
                return;
            }
            logout();

        }

        /**
         * 拨打电话
         *
         * @param number
         */
        @JavascriptInterface
        public void call(String number) {
            if (!isMallPage()) {
                return;
            }
            // DIAL only opens the dialer with the number filled in; the user still places the
            // call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
            startActivity(phoneIntent);

        }

        /**
         * 支付宝支付
         *
         * @param sign
         */
        @JavascriptInterface
        public void alipay(String sign) {
            if (!isMallPage()) {
                return;
            }
            aliPay(sign);
        }

        /**
         * 微信支付
         *
         * @param sign
         */
        @JavascriptInterface
        public void wxpay(String sign) {
            if (!isMallPage()) {
                return;
            }
            wxPay(sign);
        }


        @JavascriptInterface
        public void goBack() {
            if (!isMallPage()) {
                return;
            }
            // noGoBack is used up once after a deep link; otherwise the app goes home and a new
            // pubkey is requested.
            if (noGoBack) {
                noGoBack = false;

            } else {
                BaseEvent.CommonEvent event = BaseEvent.CommonEvent.GO_HOME;
                EventBus.getDefault().post(event);

                try {
                    webHome = UserCenter.getInstance().getWebUrl().
                            substring(0, UserCenter.getInstance().getWebUrl().length() - 1);
                    // loadPubkey is asynchronous. The mall index is loaded with the new pubkey on
                    // the UI thread once the request returns.
                    loadPubkey();
                } catch ( Exception e ) {
                    e.getMessage();
                }

            }
        }

        @JavascriptInterface
        public void receiver(){
            if (!isMallPage()) {
                return;
            }
            // Reports path 2 with code 3, the same pair wxPay sends on cancel.
            recrivePay(2,3);
        }
    }

    // Reads each volatile field once into a local. Only scheme and host (case-insensitive) and
    // port are compared, not the path; getPort is -1 when absent, so a page with port 8443 fails
    // against a home with no port.
    private boolean isMallPage() {
        String page = pageUrl;
        String home = webHome;
        if (page == null || home == null) {
            return false;
        }
        Uri pageUri = Uri.parse(page);
        Uri homeUri = Uri.parse(home);
        return pageUri.getScheme() != null && pageUri.getScheme().equalsIgnoreCase(homeUri.getScheme())
                && pageUri.getHost() != null && pageUri.getHost().equalsIgnoreCase(homeUri.getHost())
                && pageUri.getPort() == homeUri.getPort();
    }

    // Empty or null names give false. GET_UNINSTALLED_PACKAGES also counts apps removed with their
    // data kept.
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                RouterHelper.getLoginActivityHelper().start(mContext);
                break;

        }
    }

    /**
     * 支付宝支付
     *
     * @param json
     */
    private void aliPay(String json) {
        // The page passes JSON whose "signStr" is the order string. Results go to the page as path
        // 1 with code 1 success, 2 error, 3 cancel; "processing" only shows a message. Bad JSON is
        // caught and shown as a failure.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Alipay alipay = new Alipay(mContext, jsonObject.getString("signStr"), new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    recrivePay(1, 1);
                }

                @Override
                public void onDealing() {
                    showMessageDialog("支付处理中...");
                }

                @Override
                public void onError(int error_code) {
                    recrivePay(1, 2);
                    switch (error_code) {
                        case 1:
                            showMessageDialog("支付失败:支付结果解析错误");
                            break;

                        case 3:
                            showMessageDialog("支付失败:网络连接错误");
                            break;

                        case 2:
                            showMessageDialog("支付错误:支付码支付失败");
                            break;

                        default:
                            showMessageDialog("支付错误:" + error_code);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    recrivePay(1, 3);
                }
            });

            alipay.doPay();
        } catch (Exception e) {
            showMessageDialog("支付失败：" + e.getMessage());
        }
    }

    /**
     * 微信支付
     *
     * @param json
     */
    private void wxPay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);


            // The "sign" object provides the appid for WXPay.init and is then passed to doPay as
            // JSON text via getString. Results go to the page as path 2 with code 1 success, 2
            // error after the message, 3 cancel.
            JSONObject jsonObject1 = jsonObject.getJSONObject("sign");
            final String appid = jsonObject1.getString("appid");
            WXPay.init(mContext, appid);
            WXPay.getInstance().doPay(jsonObject.getString("sign"), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    recrivePay(2, 1);

                }

                @Override
                public void onError(int error_code) {
                    switch (error_code) {
                        case 1:
                            showMessageDialog("未安装微信或微信版本过低");
                            break;

                        case 2:
                            showMessageDialog("支付参数错误");
                            break;

                        case 3:
                            showMessageDialog("支付失败");
                            break;

                        default:
                            showMessageDialog(String.format("支付失败，Code：%s", error_code));
                            break;

                    }
                    recrivePay(2, 2);
                }

                @Override
                public void onCancel() {
                    recrivePay(2, 3);
                }
            });
        } catch (Exception e) {
            showMessageDialog("支付失败：" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow marks the screen visible so later Boolean events can open the dialog; a pending
        // upgrade state shows it now for logged-in users.
        isShow = true;
        if (!noShowUp&&UserCenter.getInstance().isLogin()) {
            showDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onBackPressed() {
        // Back walks web history first and posts GO_HOME only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            BaseEvent.CommonEvent event = BaseEvent.CommonEvent.GO_HOME;
            EventBus.getDefault().post(event);
        }

    }


    private void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int resultCode) {
                Toast.makeText(mContext, "登录成功", Toast.LENGTH_LONG).show();
                // host[0] is webHome up to its first "public". state[1] is the pubkey text after
                // its first "=", e.g. "pubkey=abc" gives "abc". With the login session's userid
                // these form the oauth URL loaded in the page.
                String[] host = webHome.split("public");


                String[] state = UserCenter.getInstance().getPubkey().split("=");
                String userid = AlibcLogin.getInstance().getSession().userid;
                webView.loadUrl(host[0] + "api/daib2c_user/oauth?code=&state=" + state[1] + "&uid=" + userid);

            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(mContext, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void logout() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                Toast.makeText(mContext, "退出登录成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int i, String s) {
                Toast.makeText(mContext, "退出登录失败 " + i + s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求pubkey
     */
    private void loadPubkey() {

        // Request runs on the io scheduler, results arrive on the main thread, and HttpResultFunc
        // unwraps the response before onNext.
        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class).pubkey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<PubkeyEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<PubkeyEntity> t) {
                        try {
                            // Trace: mall URL "Mpubkey=abc" splits into "M" and "=abc", storing
                            // pubkey "pubkey=abc" and web URL "M". The index load uses the webHome
                            // the caller computed before this request, not "M".
                            String[] splitPubkey = t.getData().getMallurl().split("pubkey");
                            String pubkey = "pubkey" + splitPubkey[1];
                            mPubkey = pubkey;
                            UserCenter.getInstance().setPubkey(pubkey);
                            UserCenter.getInstance().setWebUrl(splitPubkey[0]);
                            webView.loadUrl(webHome + "#/index?" + pubkey);
                        } catch ( Exception e ) {
                            e.getMessage();
                        }


                    }

                });
    }

    private void recrivePay(final int path, final int code) {
        // Calls the page function payRecrive with path and code as strings; path 1 is Alipay, 2 is
        // WeChat or the bridge receiver. It runs on the UI thread because SDK and bridge callbacks
        // may not.
        runOnUiThread(() -> webView.loadUrl(String.format("javascript:payRecrive('%s','%s')", path, code)));

    }

}
