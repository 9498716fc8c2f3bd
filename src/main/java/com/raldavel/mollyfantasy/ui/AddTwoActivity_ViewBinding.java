package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;
import com.raldavel.mollyfantasy.ui.view.VipCardView;

public class AddTwoActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private AddTwoActivity target;

  private View btnSendSmsView;
  private View btnConfirmView;

  @UiThread
  public AddTwoActivity_ViewBinding(AddTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTwoActivity_ViewBinding(final AddTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vipCardView = Utils.findRequiredViewAsType(source, R.id.vip_card_view, "field 'vipCardView'", VipCardView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", SendSmsButton.class);
    btnSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCardView = null;
    target.tvPhone = null;
    target.btnSendSms = null;
    target.etSmsCode = null;

    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
