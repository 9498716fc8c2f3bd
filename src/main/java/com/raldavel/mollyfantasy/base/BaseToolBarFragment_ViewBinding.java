/*
 * Assigns the five toolbar views of a BaseToolBarFragment, including the Toolbar and its bottom
 * line, from the fragment's root view, and clears them again on unbind.
 */
package com.raldavel.mollyfantasy.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;

public class BaseToolBarFragment_ViewBinding implements Unbinder {
    private BaseToolBarFragment target;

    /**
     * There is no one-argument form, because a fragment has no window; the caller passes the
     * inflated root view.
     */
    @UiThread
    public BaseToolBarFragment_ViewBinding(BaseToolBarFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type, so the layout must hold all
        // five views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        target.ivBottomLine = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom_line, "field 'ivBottomLine'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.llToolbarMenuView = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_menu, "field 'llToolbarMenuView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToolBarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind call reaches the throw above.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment object lives on.
        target.toolbar = null;
        target.ivToolbarBack = null;
        target.ivBottomLine = null;
        target.tvToolbarTitle = null;
        target.llToolbarMenuView = null;
    }
}
