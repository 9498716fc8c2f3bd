/*
 * Binds ExpenseCalendarActivity's RecyclerView field to the view with id rcv_calendar, on top of
 * the bindings of the parent activity class, and clears it again on unbind.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class ExpenseCalendarActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private ExpenseCalendarActivity target;

  @UiThread
  public ExpenseCalendarActivity_ViewBinding(ExpenseCalendarActivity target) {
    // Without a source view, the activity window's decor view is searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseCalendarActivity_ViewBinding(ExpenseCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvCalendar = Utils.findRequiredViewAsType(source, R.id.rcv_calendar, "field 'rcvCalendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpenseCalendarActivity target = this.target;
    // A second unbind fails at once, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before the superclass clears its own.
    target.rcvCalendar = null;

    super.unbind();
  }
}
