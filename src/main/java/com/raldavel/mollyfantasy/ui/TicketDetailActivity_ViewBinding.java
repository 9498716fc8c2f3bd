/*
 * Looks up the ticket detail screen's views by id and stores them in TicketDetailActivity's
 * fields. Clicks on btn_get, tv_explain and tv_use_store all go to the activity's single
 * onClick(View), which tells them apart by the view it receives. Those three views are also kept
 * here so unbind can detach their listeners. The base class binds its own views first and is
 * unbound last.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class TicketDetailActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private TicketDetailActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields are nulled separately.
   */
  private View btnGetView;
  private View tvExplainView;
  private View tvUseStoreView;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, quoting the field name
    // in the message.
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    View view;
    // Found as a plain View first, so the same view can be stored as the Button field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onClick'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a posted runnable re-enables them. A rapid double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_store, "field 'tvUseStore' and method 'onClick'");
    target.tvUseStore = Utils.castView(view, R.id.tv_use_store, "field 'tvUseStore'", TextView.class);
    tvUseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // target is cleared by the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleView = null;
    target.ivTag1 = null;
    target.ivThumb = null;
    target.tvName = null;
    target.llApply = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.btnGet = null;
    target.tvExplain = null;
    target.tvUseStore = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    tvUseStoreView.setOnClickListener(null);
    tvUseStoreView = null;

    // super.unbind runs last, mirroring the constructor, where super runs first.
    super.unbind();
  }
}
