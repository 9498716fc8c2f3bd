/*
 * Shows one VIP card entrance ticket. initView sets the title from the ticket passed in and wires
 * a retry line. initData starts two independent requests, one for the member QR code and one for
 * the rules text. Both requests run on the io scheduler, deliver on the main thread and are bound
 * to the activity's DESTROY event, so their callbacks stop once the screen is destroyed. The QR
 * request reports failure through scanImage and the retry line; the rules request passes
 * multipleView to its subscriber.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.model.ScanCodeEntity;
import com.raldavel.mollyfantasy.model.UserGuideEntity;
import com.raldavel.mollyfantasy.model.VipCardEntranceTicketAmountEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.HtmlUtil;
import com.raldavel.mollyfantasy.utils.QRCodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An entrance ticket of the VIP card (Intent extra "entity"): the member's QR code to show at the
 * gate, and the ticket rules below it. A failed QR load shows a line that reloads it on tap.
 */
public class VipCardTicketDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;
    @BindView(R.id.web_view)
    WebView webview;
    @BindView(R.id.scan_image)
    ImageView scanImage;
    @BindView(R.id.tv_scan_error_refrash)
    TextView cTvScanErrorRefrash;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card_ticket_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra leaves the title unset here instead of failing; the ticket object is
        // used only for the title.
        VipCardEntranceTicketAmountEntity entity = (VipCardEntranceTicketAmountEntity) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            setTitle(entity.getItemName());
        }
        // The retry line starts hidden and appears only after a failed QR load; tapping it issues
        // a fresh request.
        cTvScanErrorRefrash.setVisibility(View.GONE);
        cTvScanErrorRefrash.setOnClickListener(v -> loadQrCode());
    }

    @Override
    protected void initData() {
        loadQrCode();
        loadExplain();
    }

    /**
     * Each call makes a new request, so initData and the retry tap share this one path.
     */
    private void loadQrCode() {
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .generateMemberQrCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<ScanCodeEntity>>())
                .compose(this.<BaseObjectResult<ScanCodeEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<ScanCodeEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<ScanCodeEntity> result) {
                        // The QR content from the server is drawn at 200 dp converted to pixels,
                        // for example 600 px on a 3x density screen. Success also hides any retry
                        // line left from an earlier failure.
                        scanImage.setImageBitmap(QRCodeUtils.createQRCode(result.getData().getQrCode(), SizeUtils.dp2px(200)));
                        cTvScanErrorRefrash.setVisibility(View.GONE);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        // The previous code image is cleared so that no stale code is shown next
                        // to the retry line.
                        scanImage.setImageBitmap(null);
                        cTvScanErrorRefrash.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The rules are the guide page "member_card_ticket_explain".
     */
    private void loadExplain() {
        // This request runs once from initData and has no retry of its own here.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .useGuide(UserGuideActivity.TYPE_MPSM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<UserGuideEntity>>())
                .compose(this.<BaseObjectResult<UserGuideEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<UserGuideEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<UserGuideEntity> result) {
                        // The charset is given inside the MIME type and the encoding argument is
                        // null, so WebView reads the formatted HTML as UTF-8 text rather than as
                        // base64.
                        webview.loadData(HtmlUtil.getFormatHtml(result.getData().getContent()), "text/html; charset=UTF-8", null);
                    }
                });
    }
}
