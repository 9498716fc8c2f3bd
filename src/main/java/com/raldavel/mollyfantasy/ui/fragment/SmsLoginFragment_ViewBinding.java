/*
 * Binds the SMS login fragment. The mobile and password inputs, the send sms button and the
 * adgreed button become fields of the fragment, and seven views get listeners that all call its
 * onViewClicked, which must tell them apart by the view. Two of those views are also fields; the
 * other five are held only here. With no base binding, unbind releases everything itself and can
 * run only once.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  /**
   * These references are held only so unbind can detach each listener.
   */
  private View btnSendSmsView;
  private View adgreedView;
  private View tvForgetView;
  private View tvProtocolsView;
  private View tvProtocols2View;
  private View btnLoginView;
  private View tvPasswordLoginView;

  @UiThread
  public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
    this.target = target;

    // Here the mobile input's id is et_mobile, while the password login binding reads etMobile
    // from et_phone.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearableEditText.class);
    View view;
    // The send sms button is typed as SendSmsButton; a different class at this id throws.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", SendSmsButton.class);
    btnSendSmsView = view;
    // The debounced listener drops a repeat tap delivered before clicks are re-enabled on the main
    // thread, so one double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adgreed, "field 'adgreeButton' and method 'onViewClicked'");
    target.adgreeButton = Utils.castView(view, R.id.adgreed, "field 'adgreeButton'", Button.class);
    adgreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocols, "method 'onViewClicked'");
    tvProtocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocols2, "method 'onViewClicked'");
    tvProtocols2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means an overriding subclass must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsLoginFragment target = this.target;
    // A repeat unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.btnSendSms = null;
    target.adgreeButton = null;

    // Listeners are detached before their references are dropped, so the views no longer reach the
    // fragment.
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    adgreedView.setOnClickListener(null);
    adgreedView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvProtocolsView.setOnClickListener(null);
    tvProtocolsView = null;
    tvProtocols2View.setOnClickListener(null);
    tvProtocols2View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPasswordLoginView.setOnClickListener(null);
    // Unlike the activity bindings, nothing follows here, since this class has no superclass
    // binding to release.
    tvPasswordLoginView = null;
  }
}
