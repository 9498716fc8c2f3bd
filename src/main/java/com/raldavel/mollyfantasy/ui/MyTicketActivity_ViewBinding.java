/*
 * Binds MyTicketActivity's three text views under tv_able, tv_used and tv_path and sends every
 * click on them to the single onClick, which receives the clicked view as its argument. Each view
 * is also kept in a private field so unbind can remove its listener. Unbind then nulls the
 * activity's fields and finishes with the toolbar base binding's unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class MyTicketActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MyTicketActivity target;

  private View tvAbleView;
  private View tvUsedView;
  private View tvPathView;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_able, "field 'tvAble' and method 'onClick'");
    target.tvAble = Utils.castView(view, R.id.tv_able, "field 'tvAble'", TextView.class);
    tvAbleView = view;
    // The debouncing listener drops a click that comes before the previous click's reset has run
    // on the main thread, so a quick double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onClick'");
    target.tvUsed = Utils.castView(view, R.id.tv_used, "field 'tvUsed'", TextView.class);
    tvUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onClick'");
    target.tvPath = Utils.castView(view, R.id.tv_path, "field 'tvPath'", TextView.class);
    tvPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTicketActivity target = this.target;
    // Clearing target before anything else means a repeated unbind throws here rather than calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAble = null;
    target.tvUsed = null;
    target.tvPath = null;

    tvAbleView.setOnClickListener(null);
    tvAbleView = null;
    tvUsedView.setOnClickListener(null);
    tvUsedView = null;
    tvPathView.setOnClickListener(null);
    tvPathView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
