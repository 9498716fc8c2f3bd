/*
 * Binds an IntegralOutActivity's five text and input views and its submit button on top of the
 * base toolbar binding. The constructor passes the same target and source to the base first, then
 * fills this class's fields. Unbind mirrors that order: it clears this class's fields and listener
 * before handing off to the base unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class IntegralOutActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private IntegralOutActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnIntegralOutView;

  @UiThread
  public IntegralOutActivity_ViewBinding(IntegralOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOutActivity_ViewBinding(final IntegralOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_integral_out, "method 'onViewClicked'");
    btnIntegralOutView = view;
    // The handler takes no arguments, so the clicked view is not passed on. The debouncer drops
    // repeat taps that arrive before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOutActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.tvExplain = null;
    target.etNumber = null;
    target.tvBeanNum = null;
    target.tvNumber = null;

    btnIntegralOutView.setOnClickListener(null);
    btnIntegralOutView = null;

    // The base unbind runs last, so cleanup reverses the order in which the constructor bound
    // things.
    super.unbind();
  }
}
