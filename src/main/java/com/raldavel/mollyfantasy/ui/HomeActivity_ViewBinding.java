package com.raldavel.mollyfantasy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.view.MyScrollview;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View ivQrscanView;
  private View toolbarTvSearchView;
  private View tvMoreStoresView;
  private View tvMorePackageView;
  private View tvMoreActivityView;
  private View ivVipPackageView;
  private View ivIntegralMallView;
  private View tvMoreCardView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.bannerMainAccordion = Utils.findRequiredViewAsType(source, R.id.banner_main_accordion, "field 'bannerMainAccordion'", BGABanner.class);
    target.rvFunctionModule = Utils.findRequiredViewAsType(source, R.id.rv_function_module, "field 'rvFunctionModule'", RecyclerView.class);
    target.rvcActivityTicket = Utils.findRequiredViewAsType(source, R.id.rcv_activity_ticket, "field 'rvcActivityTicket'", RecyclerView.class);
    target.rcvPackage = Utils.findRequiredViewAsType(source, R.id.rcv_package, "field 'rcvPackage'", RecyclerView.class);
    target.rcvActivity = Utils.findRequiredViewAsType(source, R.id.rcv_activity, "field 'rcvActivity'", RecyclerView.class);
    target.rcvTicket = Utils.findRequiredViewAsType(source, R.id.rcv_card, "field 'rcvTicket'", RecyclerView.class);
    target.rcvStores = Utils.findRequiredViewAsType(source, R.id.rcv_stores, "field 'rcvStores'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_qrscan, "field 'ivQrscan' and method 'onViewClicked'");
    target.ivQrscan = Utils.castView(view, R.id.iv_qrscan, "field 'ivQrscan'", ImageView.class);
    ivQrscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_search, "field 'toolbarTvSearch' and method 'onViewClicked'");
    target.toolbarTvSearch = Utils.castView(view, R.id.toolbar_tv_search, "field 'toolbarTvSearch'", TextView.class);
    toolbarTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", ViewGroup.class);
    target.rvGameActivity = Utils.findRequiredViewAsType(source, R.id.rcv_home_game, "field 'rvGameActivity'", RecyclerView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.tv_more_stores, "method 'onViewClicked'");
    tvMoreStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_package, "method 'onViewClicked'");
    tvMorePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_activity, "method 'onViewClicked'");
    tvMoreActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_package, "method 'onViewClicked'");
    ivVipPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integral_mall, "method 'onViewClicked'");
    ivIntegralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_card, "method 'onViewClicked'");
    tvMoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerMainAccordion = null;
    target.rvFunctionModule = null;
    target.rvcActivityTicket = null;
    target.rcvPackage = null;
    target.rcvActivity = null;
    target.rcvTicket = null;
    target.rcvStores = null;
    target.ivQrscan = null;
    target.toolbarTvSearch = null;
    target.tabContent = null;
    target.rvGameActivity = null;
    target.scrView = null;

    ivQrscanView.setOnClickListener(null);
    ivQrscanView = null;
    toolbarTvSearchView.setOnClickListener(null);
    toolbarTvSearchView = null;
    tvMoreStoresView.setOnClickListener(null);
    tvMoreStoresView = null;
    tvMorePackageView.setOnClickListener(null);
    tvMorePackageView = null;
    tvMoreActivityView.setOnClickListener(null);
    tvMoreActivityView = null;
    ivVipPackageView.setOnClickListener(null);
    ivVipPackageView = null;
    ivIntegralMallView.setOnClickListener(null);
    ivIntegralMallView = null;
    tvMoreCardView.setOnClickListener(null);
    tvMoreCardView = null;
  }
}
