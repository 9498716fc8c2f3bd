/*
 * Binds MainActivity's five-tab bar: for each tab an icon, a label and a clickable RelativeLayout,
 * with every container's click sent to the same onClick. It implements Unbinder directly, so there
 * is no base binding to call. Containers are stored on the activity and also kept here so unbind
 * can detach their listeners. Unbind clears all fifteen activity fields, then the five listeners,
 * and a second call throws.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holders for the five tab containers, used only to remove their listeners in unbind.
   */
  private View llayputHomeView;
  private View llayoutShoppingView;
  private View llayoutInterestsView;
  private View llayoutMemberView;
  private View llayoutMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    View view;
    // One lookup feeds both the field and the listener. findRequiredView checks that the view
    // exists, then castView checks that it is a RelativeLayout, and each throws with the quoted
    // text if not.
    view = Utils.findRequiredView(source, R.id.llayput_home, "field 'llayputHome' and method 'onClick'");
    target.llayputHome = Utils.castView(view, R.id.llayput_home, "field 'llayputHome'", RelativeLayout.class);
    llayputHomeView = view;
    // The container, not the icon or label, receives the tap. onClick gets the container so it can
    // tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups follow the tab order. If any id is absent, the constructor throws partway through,
    // with earlier fields already set and earlier listeners already attached.
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_shopping, "field 'llayoutShopping' and method 'onClick'");
    target.llayoutShopping = Utils.castView(view, R.id.llayout_shopping, "field 'llayoutShopping'", RelativeLayout.class);
    llayoutShoppingView = view;
    // Each container's listener is debounced the same way, so a repeat tap arriving before the
    // main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInterests = Utils.findRequiredViewAsType(source, R.id.iv_interests, "field 'ivInterests'", ImageView.class);
    target.tvInterests = Utils.findRequiredViewAsType(source, R.id.tv_interests, "field 'tvInterests'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_interests, "field 'llayoutInterests' and method 'onClick'");
    target.llayoutInterests = Utils.castView(view, R.id.llayout_interests, "field 'llayoutInterests'", RelativeLayout.class);
    llayoutInterestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_member, "field 'llayoutMember' and method 'onClick'");
    target.llayoutMember = Utils.castView(view, R.id.llayout_member, "field 'llayoutMember'", RelativeLayout.class);
    llayoutMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_my, "field 'llayoutMy' and method 'onClick'");
    target.llayoutMy = Utils.castView(view, R.id.llayout_my, "field 'llayoutMy'", RelativeLayout.class);
    llayoutMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.llayputHome = null;
    target.ivShopping = null;
    target.tvShopping = null;
    target.llayoutShopping = null;
    target.ivInterests = null;
    target.tvInterests = null;
    target.llayoutInterests = null;
    target.ivMember = null;
    target.tvMember = null;
    target.llayoutMember = null;
    target.ivMy = null;
    target.tvMy = null;
    target.llayoutMy = null;

    // Listeners come off after the fields are nulled. This order still works because the holders
    // keep their own references to the containers.
    llayputHomeView.setOnClickListener(null);
    llayputHomeView = null;
    llayoutShoppingView.setOnClickListener(null);
    llayoutShoppingView = null;
    llayoutInterestsView.setOnClickListener(null);
    llayoutInterestsView = null;
    llayoutMemberView.setOnClickListener(null);
    llayoutMemberView = null;
    llayoutMyView.setOnClickListener(null);
    llayoutMyView = null;
  }
}
