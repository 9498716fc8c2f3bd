/*
 * Binds the image and countdown views of a LaunchAdActivity straight to its fields, with no click
 * handlers, and clears them on unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.widget.CountdownView;

public class LaunchAdActivity_ViewBinding implements Unbinder {
  private LaunchAdActivity target;

  @UiThread
  public LaunchAdActivity_ViewBinding(LaunchAdActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchAdActivity_ViewBinding(LaunchAdActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchAdActivity target = this.target;
    // Throws if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.countDownView = null;
  }
}
