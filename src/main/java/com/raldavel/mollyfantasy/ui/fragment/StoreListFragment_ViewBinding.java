/*
 * Binds the list fragment's recycler view by id on top of the bindings that the base
 * refresh-fragment binder sets up. Unbind clears this field first and then lets the base class
 * undo its own bindings.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseRefershFragment_ViewBinding;

public class StoreListFragment_ViewBinding extends BaseRefershFragment_ViewBinding {
  private StoreListFragment target;

  @UiThread
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The base class's bindings are released only after this class's own field is cleared.
    super.unbind();
  }
}
