/*
 * Binds the fragment's map view and sends taps on the location button to onViewClicked. The button
 * is kept in a field so that unbind can remove its listener and drop both references.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.raldavel.mollyfantasy.R;

public class StoreMapFragment_ViewBinding implements Unbinder {
  private StoreMapFragment target;

  private View btnLocationView;

  @UiThread
  public StoreMapFragment_ViewBinding(final StoreMapFragment target, View source) {
    this.target = target;

    // If the layout has no map with this id, or the view is not a MapView, this fails with an
    // exception that names the field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    // A debouncing listener is used, so several taps in quick succession are not all passed on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMapFragment target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Removing the listener lets go of the anonymous listener, which still refers to the fragment.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}
