/*
 * Binds SearchActivity's search field and result list, and wires both the back icon and the search
 * icon to one onClick that receives the clicked view. It implements Unbinder itself with no base
 * binding to call. Unbind nulls both fields and removes both listeners, and is marked CallSuper
 * for any subclass.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivBackView;
  private View icSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // toolbar_tv_search must be the app's ClearableEditText; a plain EditText under that id fails
    // the type check.
    target.toolbarTvSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_search, "field 'toolbarTvSearch'", ClearableEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Only the method is bound for iv_back and ic_search, so the activity keeps no reference to
    // either icon.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_search, "method 'onClick'");
    icSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvSearch = null;
    target.recyclerView = null;

    // The stored views are the only remaining handle on the icons for removing their listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    icSearchView.setOnClickListener(null);
    icSearchView = null;
  }
}
