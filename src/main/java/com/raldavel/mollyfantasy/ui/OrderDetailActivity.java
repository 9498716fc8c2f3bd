/*
 * Shows the details of one order, identified by the routed order_no field. initData calls
 * loadData, which fetches the order and passes it to refreshUI on the main thread. multipleView is
 * handed to the subscriber, and it also receives the error message if refreshUI throws. Prices go
 * through MoneyUtils.cents2Yuan before display, and the order's data decides whether the
 * recharge-coin and ticket rows are shown.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.OrderDetailEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RouterActivity("order_detail")
public class OrderDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_time_lab)
    TextView tvPayTimeLab;
    @BindView(R.id.tv_card_member_no)
    TextView tvCardMemberNo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_recharge_status)
    TextView tvRechargeStatus;
    @BindView(R.id.tv_recharge_coin)
    TextView tvRechargeCoin;
    @BindView(R.id.rl_recharge_coin)
    ViewGroup rlRechargeCoin;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.iv_pay_method)
    ImageView ivPayMethod;
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;

    /**
     * Set by the router from the launch request; loadData sends it unchanged to orderDetail.
     */
    @RouterField("order_no")
    private String orderNo;
    @BindView(R.id.rl_ticket)
    ViewGroup rlTicket;
    @BindView(R.id.tv_use_ticket)
    TextView tvUseTicket;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hidden by default. refreshUI only ever makes it visible and never hides it again, so it
        // appears only for a successful recharge of goods type 2.
        rlRechargeCoin.setVisibility(View.GONE);
    }

    private void loadData() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .orderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<OrderDetailEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<OrderDetailEntity> orderDetailEntityBaseObjectResult) {
                        refreshUI(orderDetailEntityBaseObjectResult.getData());
                    }
                });
    }

    /**
     * Fills every field from one order. Any exception, such as a null pointer from a missing goods
     * object, is printed and shown through multipleView.error. Fields set before the failure stay
     * filled.
     */
    private void refreshUI(OrderDetailEntity orderDetailEntity) {
        try{
            // Goods type 1 shows no picture; every other type loads getImageUrl into ivImage.
            if (orderDetailEntity.getOrderGoods().getType() == 1) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                GlideManager.loadImg(orderDetailEntity.getOrderGoods().getImageUrl(), ivImage);
            }
            tvOrderNo.setText(orderDetailEntity.getOrderNo());
            tvGoodsName.setText(orderDetailEntity.getOrderGoods().getName());
            // A positive refund time relabels the time row and shows the refund time. Zero or a
            // negative value falls back to the label and time of payment.
            if (orderDetailEntity.getRefundTime() > 0) {
                tvPayTimeLab.setText("退款时间");
                tvPayTime.setText(TimeUtils.millis2String(orderDetailEntity.getRefundTime()));
            } else {
                tvPayTimeLab.setText("购买时间");
                tvPayTime.setText(TimeUtils.millis2String(orderDetailEntity.getPayTime()));
            }
            tvCardMemberNo.setText(orderDetailEntity.getCardNo());
            tvStoreName.setText(orderDetailEntity.getStoreName());
            tvTotalPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(orderDetailEntity.getTotalPrice())));
            // Statuses 1 and 2 each have their own text, and any other value shows the unknown
            // label.
            if (orderDetailEntity.getRechargeStatus() == 1) {
                tvRechargeStatus.setText("充值成功");
                if (orderDetailEntity.getOrderGoods().getType() == 2) {
                    rlRechargeCoin.setVisibility(View.VISIBLE);
                    tvRechargeCoin.setText(String.format("%s枚", orderDetailEntity.getOrderGoods().getCoins()));
                }
            } else if(orderDetailEntity.getRechargeStatus()==2){
                tvRechargeStatus.setText("充值失败");

            }else {
                tvRechargeStatus.setText("未知");
            }
            // The ticket row is shown when getOrderTicket is non-empty, but its text comes from
            // getTicketName.
            if(EmptyUtils.isNotEmpty(orderDetailEntity.getOrderTicket())){
                rlTicket.setVisibility(View.VISIBLE);
                tvUseTicket.setText(orderDetailEntity.getTicketName());
            }else{
                rlTicket.setVisibility(View.GONE);
            }
            tvDiscountPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(orderDetailEntity.getDiscountPrice())));
            tvPayPrice.setText(String.format("￥%s", MoneyUtils.cents2Yuan(orderDetailEntity.getPayPrice())));
            // Pay method codes 1 to 3 each set a matching icon and label. Any other code clears
            // the icon with resource 0 and shows the "none" label.
            switch (orderDetailEntity.getPayMethod()) {
                case 1:
                    ivPayMethod.setImageResource(R.drawable.ic_pay_ali);
                    tvPayMethod.setText("支付宝");
                    break;
                case 2:
                    ivPayMethod.setImageResource(R.drawable.ic_pay_weixi);
                    tvPayMethod.setText("微信");
                    break;
                case 3:
                    ivPayMethod.setImageResource(R.drawable.ic_pay_cmb);
                    tvPayMethod.setText("一网通");
                    break;
                default:
                    ivPayMethod.setImageResource(0);
                    tvPayMethod.setText("无");
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            multipleView.error(e.getMessage());
        }

    }
}
