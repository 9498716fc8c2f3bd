/*
 * Binds the single RecyclerView of SearchActivityActivity, id recycler_view, on top of the toolbar
 * base binding and clears it on unbind; the constructor throws if that id is missing or is not a
 * RecyclerView.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class SearchActivityActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private SearchActivityActivity target;

  @UiThread
  public SearchActivityActivity_ViewBinding(SearchActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityActivity_ViewBinding(SearchActivityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivityActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
