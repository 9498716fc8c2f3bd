/*
 * Binds four views of VipCardTicketDetailActivity to its fields: a status container, a web view, a
 * scan image and an error text. unbind clears them again. The super constructor binds the parent's
 * views first, and the parent's unbind runs last.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class VipCardTicketDetailActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private VipCardTicketDetailActivity target;

  @UiThread
  public VipCardTicketDetailActivity_ViewBinding(VipCardTicketDetailActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardTicketDetailActivity_ViewBinding(VipCardTicketDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if its id is missing or has the wrong view type, and names the field in
    // the error.
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.scanImage = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scanImage'", ImageView.class);
    target.cTvScanErrorRefrash = Utils.findRequiredViewAsType(source, R.id.tv_scan_error_refrash, "field 'cTvScanErrorRefrash'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCardTicketDetailActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleView = null;
    target.webview = null;
    target.scanImage = null;
    target.cTvScanErrorRefrash = null;

    // The parent's bindings are released only after this class's four fields are cleared.
    super.unbind();
  }
}
