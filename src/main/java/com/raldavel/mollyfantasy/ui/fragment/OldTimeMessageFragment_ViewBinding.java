/*
 * Butter Knife binding that finds the recycler view in the inflated layout, stores it in the
 * fragment's rcvMessage field and clears it again on unbind; the superclass does the same for the
 * base fragment's views.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseRefershFragment_ViewBinding;

public class OldTimeMessageFragment_ViewBinding extends BaseRefershFragment_ViewBinding {
  private OldTimeMessageFragment target;

  @UiThread
  public OldTimeMessageFragment_ViewBinding(OldTimeMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OldTimeMessageFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessage = null;

    super.unbind();
  }
}
