/*
 * Binds the user-info edit screen's single ClearableEditText and its save button, whose clicks
 * call onViewClicked() with no arguments. The save view is kept here so unbind can remove its
 * listener after nulling etValue.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

public class UpdateUserInfoActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private UpdateUserInfoActivity target;

  private View btnSaveView;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", ClearableEditText.class);
    View view;
    // @OnClick(2131296384) names a raw id of the original build, the one just before
    // btn_send_new_sms (2131296385); taken as the save button.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // Debounced, so a quick double tap on save triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;

    // Removing the listener stops the view from holding the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
