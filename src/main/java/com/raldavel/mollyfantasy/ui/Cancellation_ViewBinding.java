package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class Cancellation_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private Cancellation target;

  private View btnSureView;

  @UiThread
  public Cancellation_ViewBinding(Cancellation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Cancellation_ViewBinding(final Cancellation target, View source) {
    super(target, source);

    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Cancellation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    super.unbind();
  }
}
