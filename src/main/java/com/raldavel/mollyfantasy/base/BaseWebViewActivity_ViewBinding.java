/*
 * Binds the web_view id of BaseWebViewActivity into its mAgentWeb field after the superclass binds
 * the toolbar views. On unbind it clears that field before the superclass clears its own. Binding
 * is marked for the UI thread.
 */
package com.raldavel.mollyfantasy.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.raldavel.mollyfantasy.R;

public class BaseWebViewActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
    private BaseWebViewActivity target;

    @UiThread
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAgentWeb = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mAgentWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be set to null first, so a repeat call fails the check on
        // the next line.
        BaseWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAgentWeb = null;

        super.unbind();
    }
}
