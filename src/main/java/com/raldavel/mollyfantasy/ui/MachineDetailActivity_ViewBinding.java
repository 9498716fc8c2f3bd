/*
 * Binds a MachineDetailActivity's status container, thumbnail, name, coin and time text, image
 * list, guide text and web view, plus a commit button whose taps go to onViewClicked. The base
 * toolbar binding runs first on the same target and source. Unbind nulls the eight activity fields
 * and detaches the button's listener before the base releases its own views.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity_ViewBinding;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

public class MachineDetailActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private MachineDetailActivity target;

  private View tvCommitView;

  @UiThread
  public MachineDetailActivity_ViewBinding(MachineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineDetailActivity_ViewBinding(final MachineDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups run in order and the first missing or wrongly typed view throws, leaving the fields
    // before it already assigned.
    target.multipleView = Utils.findRequiredViewAsType(source, R.id.multiple_view, "field 'multipleView'", MultipleStatusView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    // The listener captures the final target parameter rather than the field, so nulling the field
    // in unbind does not stop it; removing the listener there is what stops the calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MachineDetailActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleView = null;
    target.ivThumb = null;
    target.tvName = null;
    target.tvCoin = null;
    target.tvTime = null;
    target.rvImages = null;
    target.tvGuide = null;
    // Only the reference is dropped; the WebView itself is left as it is.
    target.webView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    super.unbind();
  }
}
