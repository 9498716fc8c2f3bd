/*
 * Binds an InterestsActivity: one text field for the achievement label, plus five tappable views
 * whose clicks all go to the same onClick. The five views are not stored on the activity; this
 * binding keeps each one only so unbind can remove its listener. The base toolbar binding is set
 * up first in the constructor and released last in unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class InterestsActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private InterestsActivity target;

  /**
   * One holder per click target; each is set once in the constructor and cleared in unbind.
   */
  private View tvFriendsView;
  private View tvExpandView;
  private View tvActivityView;
  private View tvStoresView;
  private View tvTaskView;

  @UiThread
  public InterestsActivity_ViewBinding(InterestsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestsActivity_ViewBinding(final InterestsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    View view;
    // The local view variable is reused for every lookup. Each result is copied into its own
    // holder before the next lookup overwrites it, because unbind needs all five.
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClick'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the activity's onClick must branch on its id
        // to tell the five apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand, "method 'onClick'");
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onClick'");
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stores, "method 'onClick'");
    tvStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onClick'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAchievement = null;

    // Listeners are removed before the holders are nulled. Each holder was set in the constructor,
    // so none is null on a first unbind.
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvStoresView.setOnClickListener(null);
    tvStoresView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;

    super.unbind();
  }
}
