/*
 * Binds the refresh_layout view of BaseToolbarRefreshActivity after the superclass has bound the
 * toolbar views, and clears it on unbind before the superclass clears its own. The one-argument
 * constructor searches the window's decor view, and the lookup throws if the id is absent.
 */
package com.raldavel.mollyfantasy.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldavel.mollyfantasy.R;

public class BaseToolbarRefreshActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
    private BaseToolbarRefreshActivity target;

    @UiThread
    public BaseToolbarRefreshActivity_ViewBinding(BaseToolbarRefreshActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseToolbarRefreshActivity_ViewBinding(BaseToolbarRefreshActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseToolbarRefreshActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        super.unbind();
    }
}
