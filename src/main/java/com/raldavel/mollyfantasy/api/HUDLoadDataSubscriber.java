/*
 * Shows a loading HUD as soon as the subscriber is constructed. It hides the HUD when the stream
 * completes or any error reaches exception(), before the default toast appears.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import com.raldavel.mollyfantasy.widget.SimpleHUD;

/**
 * Shows a loading HUD from creation until the call completes or fails.
 */
public abstract class HUDLoadDataSubscriber<T> extends SimpleDataSubscriber<T> {

    public HUDLoadDataSubscriber(Context context) {
        this(context, "加载中...");
    }

    public HUDLoadDataSubscriber(Context context, String message) {
        // The HUD appears here in the constructor rather than on subscribe, so creating a
        // subscriber shows it even before any call starts.
        SimpleHUD.showLoadingMessage(context, message, false);
    }

    public void dismissHud() {
        SimpleHUD.dismiss();
    }

    @Override
    public void onComplete() {
        dismissHud();
    }

    @Override
    public void exception(int code, String msg) {
        // The HUD is hidden first, then super shows the error message as a toast.
        dismissHud();
        super.exception(code, msg);
    }
}
