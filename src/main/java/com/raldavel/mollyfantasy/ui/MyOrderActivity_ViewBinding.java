/*
 * Binds MyOrderActivity's two text views and routes clicks on both to its onClick, on top of the
 * toolbar base binding. The constructor keeps each clickable view in its own field so unbind can
 * detach the listener later. Unbind nulls the activity's fields, removes both listeners, then lets
 * the base binding release its views.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MyOrderActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field holds the same view cast to
   * TextView.
   */
  private View tvPaymentView;
  private View tvRefundView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks tv_payment, so a missing
    // id shows up when the screen opens rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvSystemMessage' and method 'onClick'");
    target.tvSystemMessage = Utils.castView(view, R.id.tv_payment, "field 'tvSystemMessage'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvPlatformMessage' and method 'onClick'");
    target.tvPlatformMessage = Utils.castView(view, R.id.tv_refund, "field 'tvPlatformMessage'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemMessage = null;
    target.tvPlatformMessage = null;

    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;

    super.unbind();
  }
}
