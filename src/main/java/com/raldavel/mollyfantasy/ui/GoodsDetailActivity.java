/*
 * Shows one item's detail and starts buying it, along one of two paths picked from the launch
 * intent. Opened through the router, it fetches a package by goodsId from the public API and fills
 * the header views and a WebView with its HTML. Opened through luanch with a positive extra id, it
 * loads the older mall's goods with an async task and stores it in mallGoods; a non-null mallGoods
 * sends the buy button down the mall path. For a package, buying needs a logged-in user and a
 * member card number, taken from UserCenter's cache or fetched by loadMyVipCard, which caches the
 * card and then calls preOrder.
 */
package com.raldavel.mollyfantasy.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.MallGoodsDetailResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MallGoodsDetailAsyncTask;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.MallOrderEntity;
import com.raldavel.mollyfantasy.model.PackageEntity;
import com.raldavel.mollyfantasy.model.PrepayInfoEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.HtmlUtil;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail page for one package, opened by route with a goods id. The buy button checks login first,
 * then a cached or freshly fetched member card, and only then pre-orders. Opened by luanch from the
 * older mall, it shows that mall goods instead, and buys it at the current store (BuyTypeActivity)
 * or at another store that stocks it (MallStoreActivity).
 */
@RouterActivity("goods_detail")
public class GoodsDetailActivity extends BaseToolBarActivity {

    /**
     * Sent both in the preOrder request and in the confirm-order route, so the two screens agree
     * on the goods type.
     */
    public static final int GOODS_TYPE_COIN = 2; //套餐类型：充值币值

    /**
     * Server error code meaning the member has no card; IntegralTaskActivity checks the same
     * constant.
     */
    public static final int CARD_NOT_EXIT = 30002;

    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    private View tvIntro;
    private View btnStore;

    /**
     * Set from the route's goods_id and read only on the package path, by loadData, preOrder and
     * the confirm-order route.
     */
    @RouterField("goods_id")
    private int goodsId;

    /** The older mall's goods, loaded when the screen is opened by luanch. */
    private MallGoodsDetailResult mallGoods;

    /**
     * Opens the older mall's goods with the given id.
     */
    public static void luanch(Context ctx, int goodsId) {
        // This extra is the only marker of the mall path: initData and handleEvent both read it,
        // and any value above 0 counts.
        Intent intent = new Intent(ctx, GoodsDetailActivity.class);
        intent.putExtra("extra_mall_goods_id", goodsId);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so a routed open takes the package path, while luanch(ctx,
        // 15) gives 15 and loads mall goods 15.
        int mallGoodsId = getIntent().getIntExtra("extra_mall_goods_id", 0);
        if (mallGoodsId > 0) {
            loadMallGoods(mallGoodsId);
        } else {
            loadData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The limit row stays hidden until a package with a positive limit arrives; mall goods
        // never show it.
        tvLimit.setVisibility(View.GONE);
        // The older mall's intro and store choice, shown only for a mall goods.
        tvIntro = findViewById(R.id.tv_intro);
        // mallGoods is null until loadMallGoods succeeds, but this view only becomes visible in
        // that success callback, so a click always sees loaded goods.
        tvIntro.setOnClickListener(v -> GoodsDetailIntroActivity.luanch(mContext, mallGoods));
        tvIntro.setVisibility(View.GONE);
        btnStore = findViewById(R.id.btn_store);
        btnStore.setOnClickListener(v -> MallStoreActivity.launch(mContext, mallOrder()));
        btnStore.setVisibility(View.GONE);

        // Drops these named bridge objects from the WebView before JavaScript is turned on, so
        // scripts in the loaded content cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings wb = webView.getSettings();
        wb.setJavaScriptEnabled(true); // 设置支持Javascript
        wb.setDefaultTextEncodingName("UTF-8");
        // SINGLE_COLUMN lays the content out to fit the view's width.
        wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void loadData() {
        // Runs the request on the io scheduler and the callbacks on the main thread;
        // bindUntilEvent(DESTROY) drops the result if the screen is destroyed first, and the
        // status subscriber drives multipleView while onNext hands the package to initUI.
        RetrofitWrapper.getInstance().create(PublicApiInterface.class)
                .goodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<PackageEntity>>())
                .compose(this.<BaseObjectResult<PackageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<PackageEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<PackageEntity> result) {
                        initUI(result.getData());
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    private void initUI(PackageEntity entity) {
        // Any exception while filling the views, such as a null entity or field, puts the status
        // view into its error state with the message instead of crashing.
        try {
            //标题
            setTitle(entity.getName());
            //图片
            GlideManager.loadImg(entity.getImageUrl(), ivThumb);
            tvName.setText(entity.getName());
            tvNum.setText(String.format("库存：%s", entity.getStock()));
            // A limit of 0 or less means no purchase limit, so the row is hidden, for example
            // limit 0 hides it and limit 3 shows it.
            if (entity.getLimit() > 0) {
                tvLimit.setVisibility(View.VISIBLE);
                tvLimit.setText(String.format("限购：%s", entity.getLimit()));
            } else {
                tvLimit.setVisibility(View.GONE);
            }
            //价格
            tvPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(entity.getPrice())));
            tvSales.setText(String.format("销量：%s", entity.getSales()));
            tvCoin.setText(String.format("充值币数：%s", entity.getCoins()));

            // HtmlUtil formats the raw content first; the charset is given in the MIME type
            // because the encoding argument is null.
            webView.loadData(HtmlUtil.getFormatHtml(entity.getContent()), "text/html; charset=UTF-8", null);
        } catch (Exception e) {
            multipleView.error(e.getMessage());
        }
    }

    private void loadMallGoods(int mallGoodsId) {
        // The task gets the member token and the current store id along with the goods id.
        AppContext app = AppContext.getInstance();
        // Loading shows before the task starts; the success or failure callback replaces it.
        multipleView.loading();
        new MallGoodsDetailAsyncTask(mContext, new BaseAsyncTaskResultListener<MallGoodsDetailResult>(mContext) {
            @Override
            public void onAsyncTaskSuccess(MallGoodsDetailResult result) {
                // A reply that reports failure shows the server's message and leaves mallGoods
                // null.
                if (!result.isSuccess()) {
                    multipleView.error(result.getRetString());
                    return;
                }
                multipleView.content();
                // mallGoods is set before the intro and store views are shown below, which their
                // click listeners rely on.
                mallGoods = result;
                setTitle(result.name);
                GlideManager.loadImg(result.image, ivThumb);
                tvName.setText(result.name);
                tvNum.setText(String.format("库存：%s", result.stock));
                // Mall prices are formatted to two decimals as stored, for example 12.5 shows as
                // ￥12.50, while package prices go through cents2Yuan.
                tvPrice.setText(String.format("￥%.2f", result.payMethod1.price));
                tvIntro.setVisibility(View.VISIBLE);
                btnStore.setVisibility(View.VISIBLE);
                webView.loadData(HtmlUtil.getFormatHtml(result.content), "text/html; charset=UTF-8", null);
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // The status view shows its error before the base listener's own failure handling
                // runs.
                multipleView.error();
                super.onAsyncTaskFailure(e);
            }
        }, app.getMemberInfo().getToken(), app.getCurrentStoreInfoModel().storeId, mallGoodsId).execute();
    }

    /**
     * One of the mall goods, paid in cash, with the current store's stock for pickup.
     */
    private MallOrderEntity mallOrder() {
        // Builds a new order on each call, so every launch gets its own object; it reads mallGoods
        // and so is only called once that is loaded.
        MallOrderEntity order = new MallOrderEntity();
        order.goodsId = mallGoods.goodsId;
        order.goodsName = mallGoods.name;
        order.price = mallGoods.payMethod1.price;
        order.score = mallGoods.payMethod1.score;
        order.quantity = 1;
        order.payMethod = MallOrderEntity.PAY_METHOD_CASH;
        order.mallQuantity = mallGoods.stock;
        order.storeStockEntity = mallGoods.storeStock;
        return order;
    }

    /**
     * Caches the fetched card in UserCenter so later buy clicks skip this request, then pre-orders
     * with its member number; after a bind, the VIP_CARD_ADD event in handleEvent calls this
     * again.
     */
    private void loadMyVipCard() {
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .myVipCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<VipCardEntity>>())
                .compose(this.<BaseObjectResult<VipCardEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<VipCardEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<VipCardEntity> result) {
                        UserCenter.getInstance().setVipCardEntity(result.getData());
                        preOrder(result.getData().getCardMemberNo());
                    }

                    @Override
                    public void exception(int code, String message) {
                        if (code == CARD_NOT_EXIT) {
                            // The HUD is dismissed here because super.exception, which would
                            // otherwise handle it, is skipped for this code.
                            dismissHud();
                            //绑定会员卡
                            RouterHelper.getAddOneActivityHelper().start(mContext);
                        } else {
                            super.exception(code, message);
                        }
                    }
                });
    }

    private void preOrder(String cardMemberNo) {
        // The prepay result itself is not read; a successful reply only routes on to confirm order
        // with the same goods type and id.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .preOrder(goodsId, 0L, cardMemberNo, GOODS_TYPE_COIN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<PrepayInfoEntity>>())
                .compose(this.<BaseObjectResult<PrepayInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<PrepayInfoEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<PrepayInfoEntity> result) {
                       //跳转到确认订单
                        RouterHelper.getConfirmOrderActivityHelper()
                                .withGoodsType(GOODS_TYPE_COIN)
                                .withGoodsId(goodsId)
                                .start(mContext);
                    }
                });
    }

    @Override
    protected void registEventBus() {
        // Registration lets handleEvent receive card events; unRegistEventBus removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        // Checks run in order: mall goods first, then login, then the cached card, so a mall goods
        // never needs a login check here.
        if (mallGoods != null) {
            // The current store's stock, or another store's when it holds none.
            if (mallGoods.storeStock != null) {
                BuyTypeActivity.launch(mContext, mallOrder());
            } else {
                MallStoreActivity.launch(mContext, mallOrder());
            }
        } else if (!UserCenter.getInstance().isLogin()) {
            RouterHelper.getLoginActivityHelper().start(mContext);
        } else {
            // A cached card skips the card request and goes straight to preOrder.
            if (UserCenter.getInstance().getVipCardEntity() == null) {
                loadMyVipCard();
            } else {
                preOrder(UserCenter.getInstance().getVipCardEntity().getCardMemberNo());
            }
        }
    }

    /**
     * Restarts the package buy flow once a card has been bound elsewhere, whether or not the user
     * came from this screen's buy button. A screen opened for the older mall's goods ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        // Uses the same extra test as initData, so only a package screen reacts.
        if (event == BaseEvent.CommonEvent.VIP_CARD_ADD
                && getIntent().getIntExtra("extra_mall_goods_id", 0) <= 0) {
            loadMyVipCard();
        }
    }
}
