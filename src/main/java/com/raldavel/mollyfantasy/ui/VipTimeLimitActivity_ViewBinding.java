/*
 * Looks up VipTimeLimitActivity's RecyclerView and coin TextView in the layout and clears them
 * again on unbind. The superclass binding handles the views inherited from the toolbar-refresh
 * base.
 */
package com.raldavel.mollyfantasy.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity_ViewBinding;

public class VipTimeLimitActivity_ViewBinding extends BaseToolbarRefreshActivity_ViewBinding {
    private VipTimeLimitActivity target;

    @UiThread
    public VipTimeLimitActivity_ViewBinding(VipTimeLimitActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipTimeLimitActivity_ViewBinding(VipTimeLimitActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        target.rcvBean = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvBean'", RecyclerView.class);
        target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    }

    @Override
    public void unbind() {
        VipTimeLimitActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBean = null;
        target.tvBean = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
