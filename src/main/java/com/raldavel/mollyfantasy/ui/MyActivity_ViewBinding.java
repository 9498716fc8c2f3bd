/*
 * Binds MyActivity's profile display views and seven tappable entries on top of the base toolbar
 * binding. The five display views are stored on the activity; the seven tap targets are kept only
 * in this binding and all route to the activity's onClick with the tapped view. The constructor
 * binds the base first. Unbind clears the display fields, detaches the seven listeners, then calls
 * the base unbind last.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class MyActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MyActivity target;

  /**
   * Holders for the seven click targets; each is assigned once in the constructor and read only in
   * unbind.
   */
  private View tvBeanView;
  private View tvCardView;
  private View tvInterestsView;
  private View tvSettingView;
  private View tvOrderView;
  private View tvLoginView;
  private View rlUserInfoView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The assignment names the activity field directly in code, while the quoted text only labels
    // the error, so renaming the field means updating both.
    target.tvPhnoe = Utils.findRequiredViewAsType(source, R.id.tv_phnoe, "field 'tvPhnoe'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.rlayoutNoLogin = Utils.findRequiredViewAsType(source, R.id.rlayout_no_login, "field 'rlayoutNoLogin'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bean, "method 'onClick'");
    tvBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onClick'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // MainActivity's tab bar also uses the tv_interests id. Each binding searches only its own
    // source view, so the shared id does not clash.
    view = Utils.findRequiredView(source, R.id.tv_interests, "method 'onClick'");
    tvInterestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user info row is the last tap target. Like the others, it passes the tapped view to
    // onClick, so the activity tells all seven apart by id.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyActivity target = this.target;
    // A double unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhnoe = null;
    target.tvIntegralCount = null;
    target.rlayoutNoLogin = null;

    // Each holder was set in the constructor, so every call here has a view to detach from. After
    // this, these views send no further onClick calls to the activity.
    tvBeanView.setOnClickListener(null);
    tvBeanView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvInterestsView.setOnClickListener(null);
    tvInterestsView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;

    // The base unbind runs last, undoing the constructor's order.
    super.unbind();
  }
}
