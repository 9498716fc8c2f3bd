/*
 * Shows one machine's details, fetched with the machine id passed through the router. initView
 * sets up the WebView for the HTML detail and a horizontal image strip, where tapping an image
 * opens a photo browser. initData then requests the detail, and MultipleStatusLoadDataSubscriber
 * drives the status view while the request runs. refreshUI fills in the thumbnail, name, coins per
 * game, creation date, image list and HTML detail. Any exception there switches the status view to
 * an error showing the exception's message.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.PhotoAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.MachineDetailEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.GsonUtils;
import com.raldavel.mollyfantasy.utils.HtmlUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

@RouterActivity("machine_detai")
public class MachineDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;
    /**
     * Injected by the router; it is the only input to the detail request.
     */
    @RouterField("machine_id")
    private int machineId;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Non-pattern text after the date is printed literally, so a creation time shows as the date
     * followed by that suffix. The format uses the device's default locale.
     */
    private DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd 创建", Locale.getDefault());
    private PhotoAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_machine_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Removes JavaScript interfaces that some older WebView versions add on their own, before
        // JavaScript is switched on for the detail HTML.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings wb = webView.getSettings();
        wb.setJavaScriptEnabled(true);
        // SINGLE_COLUMN fits the content to the view's width, avoiding sideways scrolling.
        wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wb.setDefaultTextEncodingName("UTF-8");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImages.setLayoutManager(linearLayoutManager);
        // A 10 dp gap converted to pixels for the screen density. The flags are passed as given.
        rvImages.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10),
                true, false, true, true));

        // Starts empty; refreshUI fills it through setNewData.
        adapter = new PhotoAdapter(new ArrayList<>());
        rvImages.setAdapter(adapter);
        rvImages.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the whole current image list as JSON so the browser can page through every
                // image, starting at the tapped position. It uses the outer adapter field because
                // the callback parameter has the same name.
                String json = GsonUtils.toJsonString(MachineDetailActivity.this.adapter.getData());
                RouterHelper.getPhotoBrowsActivityHelper().withImagesJson(json).withIndex(position).start(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // Requests the detail for machineId. bindUntilEvent(DESTROY) drops a response that arrives
        // after the screen has closed.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .machineDetail(machineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<MachineDetailEntity>>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<MachineDetailEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<MachineDetailEntity> result) {
                        refreshUI(result.getData());
                    }
                });
    }

    private void refreshUI(MachineDetailEntity entity) {
        // The try covers every field, so a null entity or a bad field turns the whole screen into
        // the error state instead of a crash.
        try {
            GlideManager.loadImg(entity.getImageUrl(), ivThumb);
            tvName.setText(entity.getName());
            tvCoin.setText(String.format("%s电子币/局", entity.getCoin()));
            // The creation time is taken as milliseconds and printed with DEFAULT_FORMAT.
            tvTime.setText(TimeUtils.millis2String(entity.getCreateTime(), DEFAULT_FORMAT));
            // A null or empty list hides the strip. In that case the adapter keeps whatever data
            // it held before.
            if (EmptyUtils.isNotEmpty(entity.getImages())) {
                rvImages.setVisibility(View.VISIBLE);
                adapter.setNewData(entity.getImages());
            } else {
                rvImages.setVisibility(View.GONE);
            }

            // With no detail the WebView is left unloaded. Otherwise the detail goes through
            // HtmlUtil.getFormatHtml, and the charset is given inside the MIME type string.
            if (EmptyUtils.isNotEmpty(entity.getDetail())) {
                webView.loadData(HtmlUtil.getFormatHtml(entity.getDetail()), "text/html; charset=UTF-8", null);
            }

        } catch (Exception e) {
            multipleView.error(e.getMessage());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

    }
}
