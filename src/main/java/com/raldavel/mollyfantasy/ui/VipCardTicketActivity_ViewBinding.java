/*
 * Binds VipCardTicketActivity's grid view to its rcvTicket field and clears it on unbind. The
 * parent class sets up and releases its own bindings.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class VipCardTicketActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
  private VipCardTicketActivity target;

  @UiThread
  public VipCardTicketActivity_ViewBinding(VipCardTicketActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardTicketActivity_ViewBinding(VipCardTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if recycler_view is missing or is not a RecyclerView, and names
    // the field in the error.
    target.rcvTicket = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvTicket'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipCardTicketActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvTicket = null;

    super.unbind();
  }
}
