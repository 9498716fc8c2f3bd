/*
 * Binds SystemMessageFragment's RecyclerView after the base class binds its own views; unbind
 * clears that field, then lets the base class clear its own.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseRefershFragment_ViewBinding;

public class SystemMessageFragment_ViewBinding extends BaseRefershFragment_ViewBinding {
  private SystemMessageFragment target;

  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name goes
    // into the error text.
    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemMessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessage = null;

    super.unbind();
  }
}
