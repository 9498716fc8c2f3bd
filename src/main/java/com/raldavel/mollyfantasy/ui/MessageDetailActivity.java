/*
 * Shows one message in a WebView. Its id comes from the router field message_id, and loadData
 * fetches the message, sets the activity title and loads the formatted HTML content. Links tapped
 * in the page never load inside the WebView. A link whose URL starts with the router scheme opens
 * an in-app page, and any other link is passed to an outside web intent.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.model.MessageEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.HtmlUtil;
import com.raldavel.mollyfantasy.utils.IntentUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("messag_detail")
public class MessageDetailActivity extends BaseToolBarActivity {

    /**
     * Filled by the router from the message_id parameter; if it is never set, it keeps Java's
     * default of 0, and that 0 is the id requested.
     */
    @RouterField("message_id")
    private int messageId;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // JavaScript is on, the page is laid out in a single column, and UTF-8 is the default text
        // encoding.
        WebSettings wb = webView.getSettings();
        wb.setJavaScriptEnabled(true);
        wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wb.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Router URLs open in-app screens; all others go to an outside web intent.
                if (url.startsWith(Router.getScheme())) {
                    Router.startActivity(mContext, url);
                } else {
                    IntentUtil.startWebIntent(mContext, url);
                }
                // Returning true tells the WebView not to load the URL itself, for every link.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

    }

    private void loadData() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .messageDetail(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<MessageEntity>>())
                .compose(this.<BaseObjectResult<MessageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<MessageEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<MessageEntity> result) {
                        MessageDetailActivity.this.setTitle(result.getData().getTitle());
                        // The content passes through HtmlUtil.getFormatHtml and is loaded with a
                        // UTF-8 HTML MIME type, so the page shows without a separate request.
                        webView.loadData(HtmlUtil.getFormatHtml(result.getData().getContent()), "text/html; charset=UTF-8", null);
                    }
                });
    }

}
