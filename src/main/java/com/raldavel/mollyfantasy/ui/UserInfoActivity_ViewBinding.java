/*
 * Binds the profile screen. Six views are looked up into fields of the activity. Eight views (the
 * avatar, six rows and the zhuxiao view) get click listeners that all forward to the activity's
 * single onViewClicked, which must tell them apart by the clicked view. The binding keeps its own
 * references to the clickable views so that unbind can detach their listeners. Unbind clears the
 * activity's fields, then the listeners, then the base toolbar binding, and may run only once.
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

public class UserInfoActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private UserInfoActivity target;

  private View ivAvatarView;
  private View rlayoutMobileView;
  private View rlayoutUpdatePasswordView;
  private View rlayoutEmailView;
  private View rlayoutNameView;
  private View rlayoutSexView;
  private View rlAddressView;
  private View zhuxiaoView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form searches the whole window from its decor view, so setContentView must
    // have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // The base binding runs first so the toolbar views are bound before this screen's own lookups.
    // A missing required id throws with the quoted description naming the field or method.
    super(target, source);

    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once as a plain View and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The rows from here on are only click targets with no field in the activity, so this binding
    // holds their only reference.
    view = Utils.findRequiredView(source, R.id.rlayout_mobile, "method 'onViewClicked'");
    rlayoutMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_update_password, "method 'onViewClicked'");
    rlayoutUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_email, "method 'onViewClicked'");
    rlayoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_name, "method 'onViewClicked'");
    rlayoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_sex, "method 'onViewClicked'");
    rlayoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onViewClicked'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail here
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvSex = null;
    target.tvAddress = null;

    // Each listener holds the activity through the captured target, so it is removed before the
    // reference to its view is dropped.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlayoutMobileView.setOnClickListener(null);
    rlayoutMobileView = null;
    rlayoutUpdatePasswordView.setOnClickListener(null);
    rlayoutUpdatePasswordView = null;
    rlayoutEmailView.setOnClickListener(null);
    rlayoutEmailView = null;
    rlayoutNameView.setOnClickListener(null);
    rlayoutNameView = null;
    rlayoutSexView.setOnClickListener(null);
    rlayoutSexView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;

    // The base class unbinds last, after this screen's own references are gone.
    super.unbind();
  }
}
