package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

public class FeedbackActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private FeedbackActivity target;

  private View btnResureFeedbackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", ClearableEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rcvFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_feedback_photo, "field 'rcvFeedbackPhoto'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_resure_feedback, "method 'onClick'");
    btnResureFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContact = null;
    target.tvNum = null;
    target.rcvFeedbackPhoto = null;
    target.edtContent = null;

    btnResureFeedbackView.setOnClickListener(null);
    btnResureFeedbackView = null;

    super.unbind();
  }
}
