/*
 * Gives listeners a shared failure handler: a task exception shows a fixed error message via
 * SimpleHUD unless a subclass overrides it, while subclasses must still supply the success
 * callback.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.widget.SimpleHUD;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 基类监听器
 */
public abstract class BaseAsyncTaskResultListener<Result> implements AsyncTaskResultListener<Result> {
    /**
     * Needed by SimpleHUD to show the message.
     */
    private Context ctx;

    public BaseAsyncTaskResultListener(Context ctx) {
        super();
        this.ctx = ctx;
    }

    @Override
    public void onAsyncTaskFailure(Exception e) {
        SimpleHUD.showErrorMessage(ctx, "\u7f51\u7edc\u5f02\u5e38");
    }
}
