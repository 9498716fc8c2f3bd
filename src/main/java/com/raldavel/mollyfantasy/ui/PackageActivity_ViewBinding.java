/*
 * Binds PackageActivity's recycler_view to rcvPackage after the base binding has run, and Butter
 * Knife fails if that view is missing. unbind clears the field. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class PackageActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
  private PackageActivity target;

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvPackage = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvPackage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPackage = null;

    super.unbind();
  }
}
