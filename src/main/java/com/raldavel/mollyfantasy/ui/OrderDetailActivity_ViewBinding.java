/*
 * Fills OrderDetailActivity's eighteen fields with views from its order detail layout: image,
 * order and goods text, pay time and its label, member card, store, price lines, recharge status
 * and coin row, pay method text and icon, a ticket row and the status container. Every lookup is
 * required and type-checked, so the layout must contain each id with a compatible class or the
 * constructor throws. No listeners are attached; unbind nulls each field and then calls the
 * toolbar base binding's unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class OrderDetailActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayTimeLab = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_lab, "field 'tvPayTimeLab'", TextView.class);
    target.tvCardMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_card_member_no, "field 'tvCardMemberNo'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvRechargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_recharge_status, "field 'tvRechargeStatus'", TextView.class);
    target.tvRechargeCoin = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coin, "field 'tvRechargeCoin'", TextView.class);
    // rlRechargeCoin is checked only as a ViewGroup, so any container class under rl_recharge_coin
    // passes the cast, such as a RelativeLayout or a LinearLayout.
    target.rlRechargeCoin = Utils.findRequiredViewAsType(source, R.id.rl_recharge_coin, "field 'rlRechargeCoin'", ViewGroup.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.ivPayMethod = Utils.findRequiredViewAsType(source, R.id.iv_pay_method, "field 'ivPayMethod'", ImageView.class);
    // multiple_view must be the app's MultipleStatusView; the type check rejects a plain layout
    // under that id.
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    // rlTicket is likewise typed as a ViewGroup, so only container-level operations are open to
    // the activity without a further cast.
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", ViewGroup.class);
    target.tvUseTicket = Utils.findRequiredViewAsType(source, R.id.tv_use_ticket, "field 'tvUseTicket'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The null check makes a repeated unbind throw rather than null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvOrderNo = null;
    target.tvGoodsName = null;
    target.tvPayTime = null;
    target.tvPayTimeLab = null;
    target.tvCardMemberNo = null;
    target.tvStoreName = null;
    target.tvTotalPrice = null;
    target.tvRechargeStatus = null;
    target.tvRechargeCoin = null;
    target.rlRechargeCoin = null;
    target.tvDiscountPrice = null;
    target.tvPayPrice = null;
    target.tvPayMethod = null;
    target.ivPayMethod = null;
    target.multipleView = null;
    target.rlTicket = null;
    target.tvUseTicket = null;

    // Unbinding the base comes last, the reverse of the constructor, which bound the base first.
    super.unbind();
  }
}
