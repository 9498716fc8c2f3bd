/*
 * ButterKnife binding for UsedStoreActivity. It finds the recycler view by id in the given view
 * tree and assigns it to rcvStores after the base binding has bound its own fields. unbind clears
 * the field before the base class clears its own.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class UsedStoreActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
  private UsedStoreActivity target;

  @UiThread
  public UsedStoreActivity_ViewBinding(UsedStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedStoreActivity_ViewBinding(UsedStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvStores = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsedStoreActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStores = null;

    super.unbind();
  }
}
