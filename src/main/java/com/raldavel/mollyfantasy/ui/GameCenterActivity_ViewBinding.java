/*
 * ButterKnife binding that finds the gc_x5 web view in the source view and assigns it to the
 * activity's gcX5 field, failing if the view is absent. unbind nulls that field before the base
 * unbind runs.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.widget.X5WebView;

public class GameCenterActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private GameCenterActivity target;

  @UiThread
  public GameCenterActivity_ViewBinding(GameCenterActivity target) {
    // Uses the window's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCenterActivity_ViewBinding(GameCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gcX5 = Utils.findRequiredViewAsType(source, R.id.gc_x5, "field 'gcX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    GameCenterActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gcX5 = null;

    super.unbind();
  }
}
