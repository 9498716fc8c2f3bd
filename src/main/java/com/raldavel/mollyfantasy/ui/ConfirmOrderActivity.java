/*
 * Lets a member confirm and submit a purchase of one goods item with their membership card, with a
 * ticket applied or not. initData checks the routed goods id and type and shows the cached card.
 * It then loads the usable tickets and asks the server for a price quote, and a ticket chosen in
 * the picker screen comes back through onActivityResult and triggers a new quote. The pay button
 * creates the order and opens either the payment screen or the payment-result screen, depending on
 * the amount due. Both the quote and the order read usedTicket, and availidTickets feeds the
 * ticket label and the picker; a static launch helper places mall orders separately through an
 * async task.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.AppContext;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.MallCreateOrderResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MallCreateOrderAsyncTask;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.model.MallOrderEntity;
import com.raldavel.mollyfantasy.model.OrderAvailidTicketItemEntity;
import com.raldavel.mollyfantasy.model.OrderEntity;
import com.raldavel.mollyfantasy.model.OrderItemEntity;
import com.raldavel.mollyfantasy.model.PrepayInfoEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.ui.view.VipCardView;
import com.raldavel.mollyfantasy.utils.GsonUtils;
import com.raldavel.mollyfantasy.utils.MoneyUtils;
import com.raldavel.mollyfantasy.widget.SimpleHUD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("confirm_order")
public class ConfirmOrderActivity extends BaseToolBarActivity {

    @BindView(R.id.vip_card_view)
    VipCardView vipCardView;
    /**
     * Shows either the chosen ticket's name or how many tickets are usable, and falls back to the
     * count whenever the selection is cleared.
     */
    @BindView(R.id.tv_use_ticket)
    TextView tvUseTicket;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_package_num)
    TextView tvPackageNum;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;

    /**
     * Zero counts as missing: initData stops before any request when goodsId or goodsType is 0.
     */
    @RouterField("goods_id")
    private int goodsId;
    @RouterField("goods_type")
    private int goodsType;

    /**
     * Read from UserCenter in initData; its member number goes with every ticket, quote and order
     * request, so those calls expect it to be non-null.
     */
    private VipCardEntity vipCardEntity;
    /**
     * Replaced whole by the ticket-list response; it starts empty so the picker click and the
     * count labels still work before that response arrives.
     */
    private List<OrderAvailidTicketItemEntity> availidTickets = new ArrayList<>();

    /**
     * The applied ticket, or null for none; requests send its code, or 0 when it is null, so quote
     * and order are made without a ticket.
     */
    private OrderAvailidTicketItemEntity usedTicket;

    /**
     * The older mall's order: placed through MallCreateOrderAsyncTask with what the order carries,
     * then handed to payment; an order paid in points alone needs none.
     */
    public static void launch(Context ctx, MallOrderEntity order) {
        // The loading HUD stays up until the listener replaces it with a message or dismisses it
        // before opening payment.
        SimpleHUD.showLoadingMessage(ctx, "请稍候...", true);
        new MallCreateOrderAsyncTask(ctx, new BaseAsyncTaskResultListener<MallCreateOrderResult>(ctx) {
            @Override
            public void onAsyncTaskSuccess(MallCreateOrderResult result) {
                // A failed result shows the server's text, and a price of zero or less ends with a
                // success message and no payment step.
                if (!result.isSuccess()) {
                    SimpleHUD.showInfoMessage(ctx, result.getRetString());
                } else if (result.price <= 0) {
                    SimpleHUD.showSuccessMessage(ctx, "兑换成功");
                } else {
                    SimpleHUD.dismiss();
                    // The title is the store name in brackets followed by the goods name, so store
                    // A and goods B give [A]B.
                    String title = String.format("[%s]%s", order.storeStockEntity.storeName, result.goodsName);
                    // Payment gets the order id, title, goods name and price, plus one notice path
                    // per payment channel under MallApi.MALL_SHOP_API_PATH.
                    ctx.startActivity(PayActivity.getIntent(ctx, "Shop", result.orderId, title, result.goodsName, result.price,
                            MallApi.MALL_SHOP_API_PATH + "/order/alipayNotice", MallApi.MALL_SHOP_API_PATH + "/order/wxpayNotice"));
                }
            }
        }, AppContext.getInstance().getMemberInfo().getToken(), order.goodsId, order.quantity, order.payMethod,
                order.receive, order.storeStockEntity.storeId, order.addressBookId).execute();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // Each failed check shows a dialog and stops loading, but only the missing-card case below
        // also finishes the screen.
        if (goodsId == 0) {
            showMessageDialog("商品ID不能为空");
            return;
        }
        if (goodsType == 0) {
            showMessageDialog("商品类型不能为空");
            return;
        }
        vipCardEntity = UserCenter.getInstance().getVipCardEntity();
        if (vipCardEntity == null) {
            showMessageDialog("会员卡不存在");
            finish();
            return;
        }
        vipCardView.setCardInfo(vipCardEntity.getCardNo(), vipCardEntity.getCardName(), vipCardEntity.getStoreName(),
                vipCardEntity.getCardMemberNo(), vipCardEntity.isOverdue(), vipCardEntity.isLosted());
        // The two requests run independently, and the first quote does not wait for the ticket
        // list; it is made with no ticket applied.
        loadAvailidTicket();
        preOrder();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @OnClick({R.id.rlayout_use_ticket, R.id.btn_payment})
    public void onViewClicked(View view) {
        // Guards both buttons, because the ticket picker and order creation both need the card's
        // member number.
        if (vipCardEntity == null) {
            showMessageDialog("您还没有会员卡，无法购买");
            return;
        }
        switch (view.getId()) {
            case R.id.rlayout_use_ticket:
                // With no usable tickets the click does nothing; otherwise the picker gets the
                // list as JSON and the current ticket code, or an empty string when none is
                // chosen.
                if (!EmptyUtils.isEmpty(availidTickets)) {
                    String jsonData = GsonUtils.toJsonString(availidTickets);
                    // Request code 1 must match the check in onActivityResult, or the picker's
                    // result is ignored.
                    RouterHelper.getUseTicketActivityHelper()
                            .withJsonTickets(jsonData)
                            .withSelectedTicketCode(usedTicket == null ? "" : String.valueOf(usedTicket.getTicketCode()))
                            .startForResult(mContext, 1);
                }
                break;
            case R.id.btn_payment:
                createOrder();
                break;
        }

    }


    /**
     * Here the label counts the server-reported total size, while later resets count
     * availidTickets.size() instead.
     */
    private void loadAvailidTicket() {
        // The network call runs on the IO scheduler and results arrive on the main thread; binding
        // to DESTROY ends the subscription, so no view is touched after the activity is destroyed.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .orderAvaildTicketList(goodsId, vipCardEntity.getCardMemberNo(), "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseListResult<OrderAvailidTicketItemEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<OrderAvailidTicketItemEntity>>() {
                    @Override
                    public void onNext(BaseListResult<OrderAvailidTicketItemEntity> result) {
                        availidTickets = result.getData();
                        if (result.getTotalSize() == 0)
                            tvUseTicket.setText("无可用");
                        else
                            tvUseTicket.setText(String.format("%s张可用", result.getTotalSize()));
                    }
                });
    }

    /**
     * Gets a quote for the goods with the current ticket and fills the price views through
     * refreshData; runs on start and again after every ticket change.
     */
    private void preOrder() {//预下单
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .preOrder(goodsId, usedTicket == null ? 0 : usedTicket.getTicketCode(), vipCardEntity.getCardMemberNo(), goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseObjectResult<PrepayInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<PrepayInfoEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<PrepayInfoEntity> result) {
                        refreshData(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the ticket is dropped, so the next order is created without
                        // it, and the label goes back to the count of usable tickets.
                        super.onError(e);
                        usedTicket = null;
                        if (EmptyUtils.isEmpty(availidTickets))
                            tvUseTicket.setText("无可用");
                        else
                            tvUseTicket.setText(String.format("%s张可用", availidTickets.size()));
                    }
                });
    }

    /**
     * Places the order with the same goods id, ticket code, member number and goods type that the
     * quote used.
     */
    private void createOrder() {//创建订单
        if (vipCardEntity == null) {
            showMessageDialog("没有会员卡信息");
            return;
        }
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .createOrder(goodsId, usedTicket == null ? 0 : usedTicket.getTicketCode(), vipCardEntity.getCardMemberNo(), goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseObjectResult<OrderItemEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<OrderItemEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<OrderItemEntity> result) {
                        try {
                            // A pay price of 0 goes straight to the payment-result screen with the
                            // order number; any other amount opens the payment screen with the
                            // number and the price.
                            if (result.getData().getOrder().getPayPrice() == 0) {
                                RouterHelper.getPaymentResultActivityHelper()
                                        .withOrderNo(result.getData().getOrder().getOrderNo())
                                        .start(mContext);
                            } else {
                                OrderEntity orderEntity = result.getData().getOrder();
                                RouterHelper.getPaymentActivityHelper()
                                        .withOrderNo(orderEntity.getOrderNo())
                                        .withPayPrice(orderEntity.getPayPrice())
                                        .start(mContext);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as null data or a
                            // null order, is shown in a dialog instead of reaching the subscriber.
                            showMessageDialog(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Fills the summary from the quote; the quantity is fixed at 1, and every amount is passed
     * through MoneyUtils.cents2Yuan before it is shown.
     */
    private void refreshData(PrepayInfoEntity prepayInfoEntity) {
        tvPackageName.setText(prepayInfoEntity.getGoods().getName());
        tvPackageNum.setText(String.format("数量:%s", 1));
        tvPackagePrice.setText(String.format("单价:￥%s", MoneyUtils.cents2Yuan(prepayInfoEntity.getGoods().getPrice())));

        // A zero discount shows a plain 0 instead of a negative amount with a currency sign.
        if (prepayInfoEntity.getDiscountPrice() == 0)
            tvDiscountPrice.setText("0");
        else
            tvDiscountPrice.setText(String.format("-￥%s", MoneyUtils.cents2Yuan(prepayInfoEntity.getDiscountPrice())));

        tvPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(prepayInfoEntity.getTotalPrice())));
        tvPayPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(prepayInfoEntity.getPayPrice())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code 1 with RESULT_OK is handled, so a cancelled picker leaves
        // the ticket and the prices as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A use_ticket extra selects that ticket and shows its name; without the extra the
            // selection is cleared and the count label comes back.
            if (data.getSerializableExtra("use_ticket") != null) {
                usedTicket = (OrderAvailidTicketItemEntity) data.getSerializableExtra("use_ticket");
                tvUseTicket.setText(usedTicket.getName());
            } else {
                usedTicket = null;
                if (EmptyUtils.isEmpty(availidTickets))
                    tvUseTicket.setText("无可用");
                else
                    tvUseTicket.setText(String.format("%s张可用", availidTickets.size()));
            }
            // Asks for a new quote in both cases so the prices match the new selection.
            preOrder();
        }
    }
}
