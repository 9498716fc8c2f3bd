/*
 * Binds MessageActivity's three message-category text views; each is stored on the activity and
 * also made clickable through a shared onClick. The base toolbar binding runs first in the
 * constructor and last in unbind. Each text view is also kept in a holder here so unbind can
 * detach its listener after the activity field is cleared.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MessageActivity target;

  private View tvSystemMessageView;
  private View tvPlatformMessageView;
  private View tvOldMessageView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and then cast to TextView for the field, so a non-TextView under
    // this id throws at bind time. The same reference then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_system_message, "field 'tvSystemMessage' and method 'onClick'");
    target.tvSystemMessage = Utils.castView(view, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    tvSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so the activity tells the categories apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_message, "field 'tvPlatformMessage' and method 'onClick'");
    target.tvPlatformMessage = Utils.castView(view, R.id.tv_platform_message, "field 'tvPlatformMessage'", TextView.class);
    tvPlatformMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old_message, "field 'tvOldMessage' and method 'onClick'");
    target.tvOldMessage = Utils.castView(view, R.id.tv_old_message, "field 'tvOldMessage'", TextView.class);
    tvOldMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.tvSystemMessage = null;
    target.tvPlatformMessage = null;
    target.tvOldMessage = null;

    // The holders still refer to the views after the activity fields are cleared, so the listeners
    // can be removed here.
    tvSystemMessageView.setOnClickListener(null);
    tvSystemMessageView = null;
    tvPlatformMessageView.setOnClickListener(null);
    tvPlatformMessageView = null;
    tvOldMessageView.setOnClickListener(null);
    tvOldMessageView = null;

    super.unbind();
  }
}
