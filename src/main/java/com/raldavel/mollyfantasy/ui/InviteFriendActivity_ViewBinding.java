/*
 * Binds an InviteFriendActivity's QR code image and description text, and routes taps on four
 * share views to the activity's onViewClicked along with the tapped view. Only the two display
 * views are stored on the activity; the four share views are held here for unbinding. The
 * constructor binds the base toolbar views first, and unbind reverses that by clearing this
 * class's views before calling the base.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class InviteFriendActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private InviteFriendActivity target;

  private View tvWechatView;
  private View tvMomentsView;
  private View tvWeiboView;
  private View tvQqView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // The layout id here is tv_description while the field is tvDesc. The quoted name only feeds
    // the error message, so the id is what must exist in the layout.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so one handler can pick the share target by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moments, "method 'onViewClicked'");
    tvMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onViewClicked'");
    tvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Fails on a second unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvDesc = null;

    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvMomentsView.setOnClickListener(null);
    tvMomentsView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;

    // The base cleanup comes after this class's, undoing the constructor's order.
    super.unbind();
  }
}
