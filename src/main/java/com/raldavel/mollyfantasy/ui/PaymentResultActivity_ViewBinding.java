/*
 * Binds PaymentResultActivity's views and click handlers. The constructor looks up each required
 * view in source and assigns it to the target's fields. The three clickable views all forward to
 * target.onClick through a debouncing listener, and each is kept in its own field so unbind can
 * detach its listener. unbind clears everything and throws if called a second time.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;

public class PaymentResultActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private PaymentResultActivity target;

  private View btnHomeView;
  private View btnLookView;
  private View ivAdView;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    // The superclass binds its own views first, before this class assigns its fields.
    super(target, source);

    this.target = target;

    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    View view;
    // findRequiredView throws if R.id.btn_home is missing from the layout. The description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    btnHomeView = view;
    // The debouncing listener ignores rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", Button.class);
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llayoutSuccess = Utils.findRequiredViewAsType(source, R.id.llayout_success, "field 'llayoutSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // Setting target to null first makes a second unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.btnHome = null;
    target.btnLook = null;
    target.llayoutSuccess = null;
    target.ivAd = null;

    // Listeners are detached so the views no longer hold the activity through their anonymous
    // listener classes.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;

    super.unbind();
  }
}
