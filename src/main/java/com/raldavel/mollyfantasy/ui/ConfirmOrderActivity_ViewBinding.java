package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.VipCardView;

public class ConfirmOrderActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private ConfirmOrderActivity target;

  private View rlayoutUseTicketView;
  private View btnPaymentView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vipCardView = Utils.findRequiredViewAsType(source, R.id.vip_card_view, "field 'vipCardView'", VipCardView.class);
    target.tvUseTicket = Utils.findRequiredViewAsType(source, R.id.tv_use_ticket, "field 'tvUseTicket'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_use_ticket, "method 'onViewClicked'");
    rlayoutUseTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onViewClicked'");
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCardView = null;
    target.tvUseTicket = null;
    target.tvPackageName = null;
    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvPackageNum = null;
    target.tvPackagePrice = null;

    rlayoutUseTicketView.setOnClickListener(null);
    rlayoutUseTicketView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;

    super.unbind();
  }
}
