package com.raldavel.mollyfantasy.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallaria.router.Router;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.raldavel.mollyfantasy.AppManager;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.hepler.DialogHelper;

/**
 * Base of the current screens: fills the router fields, sets the layout from getLayout() (0 means
 * none), binds the views, then calls initView and initData in that order. The activity is kept on
 * the AppManager stack while it lives.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected FragmentActivity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that dialogs and toolbar menu items created during initView and initData
        // have a context.
        mContext = this;
        // Fills the @RouterField fields from the extras before any init code reads them.
        Router.inject(this);
        // Pushed on the AppManager stack before any init code runs. onDestroy removes it, so the
        // stack matches the live screens.
        AppManager.getAppManager().addActivity(this);
        initStatusBar();
        // A layout of 0 skips both the content view and view binding. unbinder then stays null,
        // which onDestroy checks for.
        if (getLayout() != 0) {
            setContentView(getLayout());
            unbinder = ButterKnife.bind(this);
            if (needFitsSystemWindows()) {
                // The first child of android.R.id.content is the root inflated from getLayout().
                // Setting fitsSystemWindows on it pads it clear of the system bars.
                View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                if (content != null) {
                    content.setFitsSystemWindows(true);
                }
            }
        }
        // Runs after binding and before initView, so subscriptions exist before the first data
        // request.
        registEventBus();
        initView(savedInstanceState);
        initData();
    }

    private void initStatusBar() {
        // Setting the status bar colour needs API 21. Older devices keep the theme's colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        if (hasTransparencyStatusBar()) {
            // Content is drawn under the status bar; screens pad their own top.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
    }

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected boolean hasTransparencyStatusBar() {
        return false;
    }

    /**
     * Colour resource of the status bar when it is not transparent.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean needFitsSystemWindows() {
        return false;
    }

    /**
     * Screens that subscribe to EventBus register here; called once after the views are bound.
     */
    protected void registEventBus() {
    }

    protected void unRegistEventBus() {
    }

    /**
     * Shows a message with a single confirm button.
     */
    public void showMessageDialog(String message) {
        // The listener is empty, so the button only closes the dialog.
        DialogHelper.showAlertDialog(mContext, message, "确定", (dialog, status) -> {
        });
    }

    /**
     * Closes the screen after the given delay, e.g. once a success message has been seen.
     */
    protected void delayFinish(long delayMillis) {
        // Posted to the main looper, so finish() runs on the UI thread from whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of onCreate: unregister, unbind views, then leave the
        // AppManager stack.
        unRegistEventBus();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
