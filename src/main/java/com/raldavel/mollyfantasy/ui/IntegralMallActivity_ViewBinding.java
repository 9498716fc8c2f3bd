/*
 * Wires an IntegralMallActivity to its layout. The constructor looks up six views by id into the
 * activity's fields and attaches a debounced click listener to the login button; unbind releases
 * all of it. The one-argument constructor searches the window's decor view, so the layout must
 * already be set when it runs. The intended sequence is one binding and one unbind, and a second
 * unbind throws.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.view.MySwipeRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * Kept only so unbind can detach the listener, because the login button itself is not stored on
   * the activity.
   */
  private View btnLoginView;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted text names the field in the message. A layout without any of these ids
    // therefore fails at bind time rather than later on a null field.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mLinearLayout'", ViewGroup.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'orderList'", Button.class);
    target.rlayoutLogin = Utils.findRequiredViewAsType(source, R.id.rlayout_login, "field 'rlayoutLogin'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, then
    // passes the button itself to the activity's onClick.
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
    IntegralMallActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.webView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.orderList = null;
    target.rlayoutLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
