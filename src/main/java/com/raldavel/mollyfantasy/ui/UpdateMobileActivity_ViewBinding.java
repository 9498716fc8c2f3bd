/*
 * Binds UpdateMobileActivity's views and click handlers to a given root view, and undoes them
 * again. The constructor lets the base binding run first, then looks up each required view by id
 * and casts it to its field type. For the three buttons it also installs a debouncing listener
 * that forwards to onViewClicked. unbind must run at most once: it clears the activity's fields,
 * detaches the listeners and then hands over to the base unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.SendSmsButton;

public class UpdateMobileActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private UpdateMobileActivity target;

  /**
   * These three view fields keep the buttons that received listeners, so unbind can still reach
   * them and detach the listeners after the activity's fields are nulled.
   */
  private View view2131296386;

  private View view2131296385;

  private View view2131296367;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout or the view is of another type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearableEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", SendSmsButton.class);
    view2131296386 = view;
    // Clicks pass through doClick, which hands the clicked view to onViewClicked so that its id
    // selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", ClearableEditText.class);
    target.etNewSmsCode = Utils.findRequiredViewAsType(source, R.id.et_new_sms_code, "field 'etNewSmsCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_new_sms, "field 'btnSendNewSms' and method 'onViewClicked'");
    target.btnSendNewSms = Utils.castView(view, R.id.btn_send_new_sms, "field 'btnSendNewSms'", SendSmsButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSecend = Utils.findRequiredViewAsType(source, R.id.ll_secend, "field 'llSecend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMobileActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etSmsCode = null;
    target.btnSendSms = null;
    target.llFirst = null;
    target.etNewMobile = null;
    target.etNewSmsCode = null;
    target.btnSendNewSms = null;
    target.llSecend = null;
    target.btnConfirm = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    super.unbind();
  }
}
