/*
 * Binds the eight header views of MemberLevelActivity.ViewHolder from a source view, and clears
 * them again. The constructor looks up each view by resource id and stores it in the holder's
 * matching field. unbind first drops its own reference to the holder and then nulls every field,
 * so the binding can be cleared only once.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.view.MemberLevelView;

public class MemberLevelActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MemberLevelActivity.ViewHolder target;

  @UiThread
  public MemberLevelActivity$ViewHolder_ViewBinding(MemberLevelActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the view found under the id to the given type; the quoted text names the
    // field when the lookup fails.
    target.ivColorBg = Utils.findRequiredViewAsType(source, R.id.iv_color_bg, "field 'ivColorBg'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvMonthConsume = Utils.findRequiredViewAsType(source, R.id.tv_month_consume, "field 'tvMonthConsume'", TextView.class);
    target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
    target.llayoutTag1 = Utils.findRequiredViewAsType(source, R.id.llayout_tag1, "field 'llayoutTag1'", LinearLayout.class);
    target.memberLevel = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'memberLevel'", MemberLevelView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelActivity.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the header's views alive after unbinding.
    target.ivColorBg = null;
    target.tvNickName = null;
    target.tvMonthConsume = null;
    target.tvConsumeCount = null;
    target.llayoutTag1 = null;
    target.memberLevel = null;
    target.ivAvatar = null;
    target.tvUpgrade = null;
  }
}
