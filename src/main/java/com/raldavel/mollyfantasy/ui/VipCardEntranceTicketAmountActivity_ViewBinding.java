/*
 * Binds the entrance ticket amount list in the same shape as the buy record binding. Its
 * RecyclerView comes from the layout id recycler_view on top of the refresh toolbar base binding,
 * and is released on unbind before the base binding.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class VipCardEntranceTicketAmountActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
  private VipCardEntranceTicketAmountActivity target;

  @UiThread
  public VipCardEntranceTicketAmountActivity_ViewBinding(VipCardEntranceTicketAmountActivity target) {
    // The search starts at the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardEntranceTicketAmountActivity_ViewBinding(VipCardEntranceTicketAmountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipCardEntranceTicketAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this one field is owned here; the base binding's own views are left to super.unbind.
    target.recyclerView = null;

    super.unbind();
  }
}
