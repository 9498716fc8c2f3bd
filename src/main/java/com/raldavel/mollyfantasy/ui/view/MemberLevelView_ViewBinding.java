/*
 * Looks up sixteen child views of a member-level view by id and stores them in its fields. unbind
 * sets every one of them back to null. The one-argument constructor searches the view itself, so
 * its children must already be inflated into it when binding happens.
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

public class MemberLevelView_ViewBinding implements Unbinder {
  private MemberLevelView target;

  @UiThread
  public MemberLevelView_ViewBinding(MemberLevelView target) {
    // The view is both the object whose fields are filled and the root that is searched for ids.
    this(target, target);
  }

  @UiThread
  public MemberLevelView_ViewBinding(MemberLevelView target, View source) {
    // target is kept only so that unbind can reach the fields and can tell when it is called a
    // second time.
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type, so a layout without any one of these sixteen ids cannot be bound.
    target.ivExpendOne = Utils.findRequiredViewAsType(source, R.id.iv_expend_one, "field 'ivExpendOne'", ImageView.class);
    target.ivExpendTow = Utils.findRequiredViewAsType(source, R.id.iv_expend_tow, "field 'ivExpendTow'", ImageView.class);
    target.ivExpendThree = Utils.findRequiredViewAsType(source, R.id.iv_expend_three, "field 'ivExpendThree'", ImageView.class);
    target.ivExpendFour = Utils.findRequiredViewAsType(source, R.id.iv_expend_four, "field 'ivExpendFour'", ImageView.class);
    target.ivExpendFive = Utils.findRequiredViewAsType(source, R.id.iv_expend_five, "field 'ivExpendFive'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLevelView target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until the view is bound again, its own code finds these fields null and must not
    // use them.
    target.ivExpendOne = null;
    target.ivExpendTow = null;
    target.ivExpendThree = null;
    target.ivExpendFour = null;
    target.ivExpendFive = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
  }
}
