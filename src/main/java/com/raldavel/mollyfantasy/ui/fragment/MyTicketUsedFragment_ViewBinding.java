/*
 * Binds MyTicketUsedFragment's rcvCard to the view with id recycler_view through ButterKnife,
 * after the base binding sets inherited fields. unbind nulls this field and then calls the base
 * unbind, and may run only once.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseRefershFragment_ViewBinding;

public class MyTicketUsedFragment_ViewBinding extends BaseRefershFragment_ViewBinding {
  private MyTicketUsedFragment target;

  @UiThread
  public MyTicketUsedFragment_ViewBinding(MyTicketUsedFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws during binding if the layout lacks a RecyclerView with id recycler_view.
    target.rcvCard = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTicketUsedFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCard = null;

    super.unbind();
  }
}
