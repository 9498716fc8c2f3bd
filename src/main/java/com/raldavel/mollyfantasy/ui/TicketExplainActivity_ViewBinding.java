/*
 * Binds TicketExplainActivity's tvContent from the layout, on top of the base toolbar bindings,
 * and nulls it again in unbind. A missing or mistyped tv_content view throws at binding time.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class TicketExplainActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private TicketExplainActivity target;

  @UiThread
  public TicketExplainActivity_ViewBinding(TicketExplainActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketExplainActivity_ViewBinding(TicketExplainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketExplainActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    super.unbind();
  }
}
