package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;

/**
 * Implements Unbinder directly instead of extending a toolbar binding. It has no super call in
 * either direction and clears everything itself.
 */
public class PhotoBrowsActivity_ViewBinding implements Unbinder {
  private PhotoBrowsActivity target;

  private View ivCloseView;

  @UiThread
  public PhotoBrowsActivity_ViewBinding(PhotoBrowsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowsActivity_ViewBinding(final PhotoBrowsActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onClick takes no view, because iv_close is the only clickable view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPage = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
