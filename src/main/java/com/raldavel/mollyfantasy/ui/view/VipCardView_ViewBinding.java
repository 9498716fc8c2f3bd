/*
 * Binds and releases the annotated fields of VipCardView. The constructor looks up each id under
 * source as a required view of the stated type and stores it in the target's field, and unbind
 * sets the fields back to null. The one-argument form uses the card view as its own source, which
 * is the case ButterKnife.bind(this) covers.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;

public class VipCardView_ViewBinding implements Unbinder {
  private VipCardView target;

  @UiThread
  public VipCardView_ViewBinding(VipCardView target) {
    this(target, target);
  }

  @UiThread
  public VipCardView_ViewBinding(VipCardView target, View source) {
    this.target = target;

    target.tvVipCardNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
    target.tvVipcardStoreName = Utils.findRequiredViewAsType(source, R.id.tv_vipcard_store_name, "field 'tvVipcardStoreName'", TextView.class);
    target.tvVipcardName = Utils.findRequiredViewAsType(source, R.id.tv_vipcard_name, "field 'tvVipcardName'", TextView.class);
    target.tvVipcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_vipcard_number, "field 'tvVipcardNumber'", TextView.class);
    target.ivOverdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'ivOverdue'", ImageView.class);
    target.ivLosted = Utils.findRequiredViewAsType(source, R.id.iv_losted, "field 'ivLosted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardView target = this.target;
    // A binding can be cleared only once; target is nulled first, so a second call throws.
    // Afterwards the card's fields are null, so setCardInfo must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipCardNo = null;
    target.tvVipcardStoreName = null;
    target.tvVipcardName = null;
    target.tvVipcardNumber = null;
    target.ivOverdue = null;
    target.ivLosted = null;
  }
}
