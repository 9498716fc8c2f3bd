/*
 * Binds the password-change screen: three ClearableEditText fields for the mobile number, SMS code
 * and new password, the SendSmsButton, and a confirm button. Both buttons call the activity's
 * onViewClicked(View) with the tapped view, so that method must tell them apart by id. The button
 * views are kept here so unbind can drop their listeners after clearing the activity's fields.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

public class UpdatePasswordActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private UpdatePasswordActivity target;

  private View btnSendSmsView;
  /**
   * The confirm button has no field in the activity, so this is the only reference to it kept
   * here.
   */
  private View btnConfirmView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearableEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearableEditText.class);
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
    // The confirm button only receives a listener; it is not stored on the activity.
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
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.btnSendSms = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
