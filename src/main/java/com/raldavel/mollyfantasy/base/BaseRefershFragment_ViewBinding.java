/*
 * Looks up the fragment's refresh layout in its root view and assigns it, then clears the field
 * again on unbind.
 */
package com.raldavel.mollyfantasy.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldavel.mollyfantasy.R;

/**
 * Binds the refresh layout of BaseRefershFragment; refresh_layout must be in the layout.
 */
public class BaseRefershFragment_ViewBinding implements Unbinder {
    private BaseRefershFragment target;

    @UiThread
    public BaseRefershFragment_ViewBinding(BaseRefershFragment target, View source) {
        this.target = target;

        // Throws if refresh_layout is missing from the layout or is not a SmartRefreshLayout, so
        // the mistake surfaces when the views are bound rather than on the first swipe.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRefershFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
    }
}
