/*
 * Binds the VIP card screen. Sixteen views are copied into fields of the activity, and twelve
 * clickable views get listeners that all call the activity's one onClick, which must branch on the
 * clicked view. Two of them, tvIntegralOut and tvLost, are both fields and click targets; the
 * other ten are held only here. Unbind reverses all of it, once: it nulls the activity fields,
 * detaches every listener it set, and finally lets the toolbar base binding release its own views.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.ui.view.VipCardView;

public class VipCardActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private VipCardActivity target;

  /**
   * These references are held only so unbind can remove the listeners; the activity never sees
   * them.
   */
  private View tvIntegralOutView;
  private View tvLostView;
  private View rlBeanView;
  private View btnAddView;
  private View rlXCoinView;
  private View btnLoginView;
  private View tvDelView;
  private View ivPackageView;
  private View rlMemberCoinView;
  private View ivTicketView;
  private View tvLotteryView;
  private View rlMemberTicketView;

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target) {
    // The decor view covers the whole window, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardActivity_ViewBinding(final VipCardActivity target, View source) {
    // The base binding runs first, so the toolbar is bound before this layout's lookups. Any
    // missing id throws with the quoted description.
    super(target, source);

    this.target = target;

    // VipCardView and MultipleStatusView are app view classes; the typed lookup throws if the view
    // at that id is of some other class.
    target.vipCardView = Utils.findRequiredViewAsType(source, R.id.vip_card_view, "field 'vipCardView'", VipCardView.class);
    // The id here, tv_member_cark_detail_tel, does not match the field name, so a layout change
    // must keep this exact id.
    target.tvMemberMobile = Utils.findRequiredViewAsType(source, R.id.tv_member_cark_detail_tel, "field 'tvMemberMobile'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvXCoin = Utils.findRequiredViewAsType(source, R.id.tv_xCoin, "field 'tvXCoin'", TextView.class);
    target.tvGiveCoin = Utils.findRequiredViewAsType(source, R.id.tv_give_coin, "field 'tvGiveCoin'", TextView.class);
    target.tvMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_birthday, "field 'tvMemberBirthday'", TextView.class);
    target.tvMemberCoin = Utils.findRequiredViewAsType(source, R.id.tv_member_coin, "field 'tvMemberCoin'", TextView.class);
    target.tvMemberTicket = Utils.findRequiredViewAsType(source, R.id.tv_member_ticket, "field 'tvMemberTicket'", TextView.class);
    target.tvMemberIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral, "field 'tvMemberIntegral'", TextView.class);
    target.tvMemberLotteryTicket = Utils.findRequiredViewAsType(source, R.id.tv_member_lottery_ticket, "field 'tvMemberLotteryTicket'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    // One local is reused for every click target, so each must be stored in its own field before
    // the next lookup, or its listener could not be removed later.
    View view;
    // The view is found once as a View and then cast to TextView, since the same view serves as
    // both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_integral_out, "field 'tvIntegralOut' and method 'onClick'");
    target.tvIntegralOut = Utils.castView(view, R.id.tv_integral_out, "field 'tvIntegralOut'", TextView.class);
    tvIntegralOutView = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lost, "field 'tvLost' and method 'onClick'");
    target.tvLost = Utils.castView(view, R.id.tv_lost, "field 'tvLost'", TextView.class);
    tvLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and null layouts and the status view carry no listener, so unbind only nulls them.
    target.rlayoutLogin = Utils.findRequiredViewAsType(source, R.id.rlayout_login, "field 'rlayoutLogin'", RelativeLayout.class);
    target.rlayoutNull = Utils.findRequiredViewAsType(source, R.id.rlayout_null, "field 'rlayoutNull'", RelativeLayout.class);
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    // From here on no target has an activity field; the binding field is its only reference.
    view = Utils.findRequiredView(source, R.id.rl_bean, "method 'onClick'");
    rlBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xCoin, "method 'onClick'");
    rlXCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_package, "method 'onClick'");
    ivPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_coin, "method 'onClick'");
    rlMemberCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket, "method 'onClick'");
    ivTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lottery, "method 'onClick'");
    tvLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_ticket, "method 'onClick'");
    rlMemberTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCardActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCardView = null;
    target.tvMemberMobile = null;
    target.tvBeanNum = null;
    target.tvXCoin = null;
    target.tvGiveCoin = null;
    target.tvMemberBirthday = null;
    target.tvMemberCoin = null;
    target.tvMemberTicket = null;
    target.tvMemberIntegral = null;
    target.tvMemberLotteryTicket = null;
    target.tvValidTime = null;
    target.tvIntegralOut = null;
    target.tvLost = null;
    target.rlayoutLogin = null;
    target.rlayoutNull = null;
    target.multipleView = null;

    // Each listener captured the activity as the final target, so it is detached before the view
    // reference is dropped; otherwise the view would keep the activity reachable.
    tvIntegralOutView.setOnClickListener(null);
    tvIntegralOutView = null;
    tvLostView.setOnClickListener(null);
    tvLostView = null;
    rlBeanView.setOnClickListener(null);
    rlBeanView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    rlXCoinView.setOnClickListener(null);
    rlXCoinView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    ivPackageView.setOnClickListener(null);
    ivPackageView = null;
    rlMemberCoinView.setOnClickListener(null);
    rlMemberCoinView = null;
    ivTicketView.setOnClickListener(null);
    ivTicketView = null;
    tvLotteryView.setOnClickListener(null);
    tvLotteryView = null;
    rlMemberTicketView.setOnClickListener(null);
    rlMemberTicketView = null;

    // The base toolbar binding is released last.
    super.unbind();
  }
}
