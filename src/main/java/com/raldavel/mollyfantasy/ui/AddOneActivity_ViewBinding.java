package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

public class AddOneActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private AddOneActivity target;

  private View btnNextView;

  @UiThread
  public AddOneActivity_ViewBinding(AddOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOneActivity_ViewBinding(final AddOneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", ClearableEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
