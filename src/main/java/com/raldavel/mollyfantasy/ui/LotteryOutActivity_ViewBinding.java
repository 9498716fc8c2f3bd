/*
 * Binds a LotteryOutActivity's points, count, input and explanation views and a confirm button on
 * top of the base toolbar binding. The confirm button's listener calls onViewClicked with no
 * argument, and the button itself is kept here only for unbinding. Unbind clears this class's
 * views first and calls the base unbind last.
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

public class LotteryOutActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private LotteryOutActivity target;

  private View btnConfirmView;

  @UiThread
  public LotteryOutActivity_ViewBinding(LotteryOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryOutActivity_ViewBinding(final LotteryOutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup here throws at bind time if its id is absent or the view has a different type,
    // so the layout must provide all five.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    View view;
    // @OnClick(2131296367) names a raw id of the original build, which
    // UpdateMobileActivity_ViewBinding binds as R.id.btn_confirm.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Debounced: a second tap is ignored until the main thread has re-enabled clicks after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind throw.
    this.target = null;

    target.tvIntegral = null;
    target.etNumber = null;
    target.tvNumber = null;
    target.tvBeanNum = null;
    target.tvExplain = null;

    // Removing the listener stops the anonymous listener, which captured the activity, from
    // calling into it after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
