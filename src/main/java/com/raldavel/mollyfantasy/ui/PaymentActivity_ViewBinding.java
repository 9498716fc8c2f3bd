/*
 * Binds PaymentActivity's countdown, order and price views, the choice icons, the ad image and the
 * pay button, and sends every click to one onViewClicked method. Five views get listeners: the ad
 * image, the pay button and the rows rlayout_weixi, rlayout_ali and rlayout_cmb. Only three of
 * them are also stored on the activity; the ali and cmb rows are held only by this binding so
 * their listeners can be detached later. Unbind nulls the eleven activity fields, removes all five
 * listeners, then unbinds the toolbar base.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private PaymentActivity target;

  /**
   * These five fields exist only so unbind can clear the listeners; they hold the same views as
   * any matching activity fields.
   */
  private View ivAdView;
  private View rlayoutWeixiView;
  private View btnPayView;
  private View rlayoutAliView;
  private View rlayoutCmbView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // chr_count_down must be a Chronometer; starting and stopping it is left to the activity.
    target.chrCountDown = Utils.findRequiredViewAsType(source, R.id.chr_count_down, "field 'chrCountDown'", Chronometer.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.ivWeixiChoose = Utils.findRequiredViewAsType(source, R.id.iv_weixi_choose, "field 'ivWeixiChoose'", ImageView.class);
    // The id rlayout_weixi is stored on the activity as wxPayGroup, typed as a ViewGroup, so any
    // container class passes the cast.
    view = Utils.findRequiredView(source, R.id.rlayout_weixi, "field 'wxPayGroup' and method 'onViewClicked'");
    target.wxPayGroup = Utils.castView(view, R.id.rlayout_weixi, "field 'wxPayGroup'", ViewGroup.class);
    rlayoutWeixiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAliChoose = Utils.findRequiredViewAsType(source, R.id.iv_ali_choose, "field 'ivAliChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_pay, "field 'btnPayment'", Button.class);
    btnPayView = view;
    // Because of debouncing, a fast second tap on the pay button, or on any other debounced view,
    // is dropped if it comes before the main thread resets the guard, so onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCmbActivity = Utils.findRequiredViewAsType(source, R.id.tv_cmb_activity, "field 'tvCmbActivity'", TextView.class);
    target.ivCmbChoose = Utils.findRequiredViewAsType(source, R.id.iv_cmb_choose, "field 'ivCmbChoose'", ImageView.class);
    // Bound with no field: the description string names only the method, so a missing rlayout_ali
    // reports a method binding failure, and the activity keeps no reference to this row.
    view = Utils.findRequiredView(source, R.id.rlayout_ali, "method 'onViewClicked'");
    rlayoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_cmb, "method 'onViewClicked'");
    rlayoutCmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chrCountDown = null;
    target.tvOrderNo = null;
    target.tvPrice = null;
    target.ivAd = null;
    target.tvCountDown = null;
    target.ivWeixiChoose = null;
    target.wxPayGroup = null;
    target.ivAliChoose = null;
    target.btnPayment = null;
    target.tvCmbActivity = null;
    target.ivCmbChoose = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    rlayoutWeixiView.setOnClickListener(null);
    rlayoutWeixiView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlayoutAliView.setOnClickListener(null);
    rlayoutAliView = null;
    rlayoutCmbView.setOnClickListener(null);
    rlayoutCmbView = null;

    super.unbind();
  }
}
