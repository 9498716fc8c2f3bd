/*
 * Binds OnlineCheckInActivity's check-in views and routes clicks on both the check-in button and
 * the auto check-in checkbox to one onViewClicked method. Plain lookups and click bindings are
 * interleaved and share one local view variable. The two clickable views are also kept in fields
 * so unbind can strip their listeners after nulling the activity's six fields, and the toolbar
 * base binding is unbound last.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class OnlineCheckInActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private OnlineCheckInActivity target;

  private View btnCheckInView;
  private View cbAutoCheckinView;

  @UiThread
  public OnlineCheckInActivity_ViewBinding(OnlineCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineCheckInActivity_ViewBinding(final OnlineCheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btn_check_in, "field 'btnCheckIn'", Button.class);
    btnCheckInView = view;
    // Debouncing drops a click that arrives before the previous click's reset has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvDay = Utils.findRequiredViewAsType(source, R.id.rcv_day, "field 'rcvDay'", RecyclerView.class);
    // The checkbox gets a click listener, not a checked-change listener; a CheckBox toggles itself
    // before calling its click listener, so onViewClicked can read the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_auto_checkin, "field 'cbAutoCheckIn' and method 'onViewClicked'");
    target.cbAutoCheckIn = Utils.castView(view, R.id.cb_auto_checkin, "field 'cbAutoCheckIn'", CheckBox.class);
    cbAutoCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckinIntegral = Utils.findRequiredViewAsType(source, R.id.tv_checkin_integral, "field 'tvCheckinIntegral'", TextView.class);
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    OnlineCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.btnCheckIn = null;
    target.rcvDay = null;
    target.cbAutoCheckIn = null;
    target.tvCheckinIntegral = null;
    target.multipleView = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled just
    // above.
    btnCheckInView.setOnClickListener(null);
    btnCheckInView = null;
    cbAutoCheckinView.setOnClickListener(null);
    cbAutoCheckinView = null;

    super.unbind();
  }
}
