/*
 * Looks up the twenty views of MyTicketDetailActivity's detail layout and stores them in the
 * activity's fields: the status container, ad image, name and type, start and end times, five
 * money-description lines with their container, the Duihuanma row, text and list, and the use
 * button. No listeners are attached here, so btToUse is only stored. Every lookup succeeds only
 * once the layout holding these ids is in the window, and unbind nulls each field before unbinding
 * the toolbar base.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class MyTicketDetailActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MyTicketDetailActivity target;

  @UiThread
  public MyTicketDetailActivity_ViewBinding(MyTicketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketDetailActivity_ViewBinding(MyTicketDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // MultipleStatusView is the app's own view class; the type check throws if the layout puts a
    // different class under multiple_view.
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_adImage, "field 'ivAdImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The ids tv_startime and tv_endime are spelled as in the layout resource; the description
    // string names the field, so a failed lookup points at tvStartTime or tvEndTime.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endime, "field 'tvEndTime'", TextView.class);
    // lyMoneyDes is a LinearLayout bound alongside the five tvMoneyDes lines; each lookup is
    // required, so the layout must contain all six ids even if some stay hidden.
    target.lyMoneyDes = Utils.findRequiredViewAsType(source, R.id.ly_money_des, "field 'lyMoneyDes'", LinearLayout.class);
    target.tvMoneyDes1 = Utils.findRequiredViewAsType(source, R.id.tv_money_des1, "field 'tvMoneyDes1'", TextView.class);
    target.tvMoneyDes2 = Utils.findRequiredViewAsType(source, R.id.tv_money_des2, "field 'tvMoneyDes2'", TextView.class);
    target.tvMoneyDes3 = Utils.findRequiredViewAsType(source, R.id.tv_money_des3, "field 'tvMoneyDes3'", TextView.class);
    target.tvMoneyDes4 = Utils.findRequiredViewAsType(source, R.id.tv_money_des4, "field 'tvMoneyDes4'", TextView.class);
    target.tvMoneyDes5 = Utils.findRequiredViewAsType(source, R.id.tv_money_des5, "field 'tvMoneyDes5'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGetTime'", TextView.class);
    target.tvTicketDes = Utils.findRequiredViewAsType(source, R.id.tv_ticket_des, "field 'tvTicketDes'", TextView.class);
    target.tvUseKnow = Utils.findRequiredViewAsType(source, R.id.tv_use_know, "field 'tvUseKnow'", TextView.class);
    target.btToUse = Utils.findRequiredViewAsType(source, R.id.bt_to_use, "field 'btToUse'", Button.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.ryDuihuanma = Utils.findRequiredViewAsType(source, R.id.ry_duihuanma, "field 'ryDuihuanma'", RelativeLayout.class);
    target.tvDuihuanma = Utils.findRequiredViewAsType(source, R.id.tv_duihuanma, "field 'tvDuihuanma'", TextView.class);
    // rvDuihuanma is the only RecyclerView here; its adapter and layout manager are left to the
    // activity.
    target.rvDuihuanma = Utils.findRequiredViewAsType(source, R.id.rv_duihuanma, "field 'rvDuihuanma'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTicketDetailActivity target = this.target;
    // Throwing on a null target makes a second unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleView = null;
    target.ivAdImage = null;
    target.tvName = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lyMoneyDes = null;
    target.tvMoneyDes1 = null;
    target.tvMoneyDes2 = null;
    target.tvMoneyDes3 = null;
    target.tvMoneyDes4 = null;
    target.tvMoneyDes5 = null;
    target.tvGetTime = null;
    target.tvTicketDes = null;
    target.tvUseKnow = null;
    target.btToUse = null;
    target.tvBanner = null;
    target.ryDuihuanma = null;
    target.tvDuihuanma = null;
    target.rvDuihuanma = null;

    // The base binding's unbind runs last, after this class has released its own twenty fields.
    super.unbind();
  }
}
