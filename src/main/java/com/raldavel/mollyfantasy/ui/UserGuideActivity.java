/*
 * Shows an explanatory page chosen by the type field. initData requests it from the public API,
 * and the response sets the toolbar title and loads the returned content as HTML into the web
 * view. The title starts empty and is filled only when the response arrives. The request is
 * dropped if the activity is destroyed first.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.model.UserGuideEntity;
import com.raldavel.mollyfantasy.utils.HtmlUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("user_guide")
public class UserGuideActivity extends BaseToolBarActivity {

    @RouterField("type")
    private String type;

    /**
     * Known values for type. Only TYPE_YINSI is checked in this class, to give the privacy page a
     * fixed title.
     */
    public static final String TYPE_DZBSM = "member_card_coin_explain";
    public static final String TYPE_ZXQDSM = "sign_in_explain";
    public static final String TYPE_MPSM = "member_card_ticket_explain";
    public static final String TYPE_MLDSM = "score_explain";
    public static final String TYPE_YINSI = "privacy_explain";
    public static final String TYPE_XFCJSM = "consume_achievement_explain";
    public static final String TYPE_MLHXJJ = "mlhx_explain";

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("");
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class)
                .useGuide(String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<UserGuideEntity>>())
                .compose(this.<BaseObjectResult<UserGuideEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<UserGuideEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<UserGuideEntity> result) {
                        // The privacy key gets a fixed title. Any other key uses the response's
                        // value field as the title.
                        switch (result.getData().getKey()) {
                            case TYPE_YINSI:
                                setTitle("隐私政策");
                                break;
                            default:
                                setTitle(result.getData().getValue());
                                break;
                        }
                        // Removes the JavaScript bridge objects registered under these names, so
                        // the loaded page cannot reach them.
                        webView.removeJavascriptInterface("searchBoxJavaBridge_");
                        webView.removeJavascriptInterface("accessibility");
                        webView.removeJavascriptInterface("accessibilityTraversal");
                        // The content is reformatted by HtmlUtil and loaded with UTF-8 declared in
                        // the MIME type.
                        webView.loadData(HtmlUtil.getFormatHtml(result.getData().getContent()), "text/html; charset=UTF-8", null);
                    }
                });
    }
}
