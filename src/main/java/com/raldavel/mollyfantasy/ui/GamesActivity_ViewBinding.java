/*
 * ButterKnife binding for GamesActivity: finds the login banner and the game list in the source
 * view and assigns them to the activity. It wires the login button to onViewClicked through a
 * debouncing click listener. unbind clears those fields and the button's listener, then runs the
 * base unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class GamesActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private GamesActivity target;

  private View btnLoginView;

  @UiThread
  public GamesActivity_ViewBinding(GamesActivity target) {
    // Uses the window's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesActivity_ViewBinding(final GamesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlayoutLogin = Utils.findRequiredViewAsType(source, R.id.rlayout_login, "field 'rlayoutLogin'", RelativeLayout.class);
    target.gamesRv = Utils.findRequiredViewAsType(source, R.id.games_rv, "field 'gamesRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GamesActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutLogin = null;
    target.gamesRv = null;

    // The button reference is kept only so its listener can be removed here.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
