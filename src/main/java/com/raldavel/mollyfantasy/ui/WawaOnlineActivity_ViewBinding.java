/*
 * Looks up WawaOnlineActivity's web view and content container in the layout and clears them on
 * unbind. It implements Unbinder directly and has no superclass binding to chain to.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.widget.X5WebView;

public class WawaOnlineActivity_ViewBinding implements Unbinder {
  private WawaOnlineActivity target;

  @UiThread
  public WawaOnlineActivity_ViewBinding(WawaOnlineActivity target) {
    // The window's decor view is the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WawaOnlineActivity_ViewBinding(WawaOnlineActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or points to a view of the wrong type.
    target.wawaWebview = Utils.findRequiredViewAsType(source, R.id.wawa_webview, "field 'wawaWebview'", X5WebView.class);
    target.wawaContent = Utils.findRequiredViewAsType(source, R.id.wawa_content, "field 'wawaContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WawaOnlineActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wawaWebview = null;
    target.wawaContent = null;
  }
}
