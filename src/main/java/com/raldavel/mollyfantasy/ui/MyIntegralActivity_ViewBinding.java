/*
 * Binds MyIntegralActivity's bean text view and recycler view from the inflated window on top of
 * the toolbar-refresh base binding, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view. Unbind may run only once, after which the target is detached.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class MyIntegralActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.rcvBean = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvBean'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBean = null;
    target.rcvBean = null;

    super.unbind();
  }
}
