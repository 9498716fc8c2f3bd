package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;

import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.concurrent.task.SimpleAsyncTask;

/**
 * Base of the api tasks: runs onExecute() off the main thread and hands the parsed result, or the
 * exception, to the listener. serverApi serves the tasks that build no api of their own.
 */
public abstract class BaseAsyncTask<Result> extends SimpleAsyncTask<Result> {

    protected ServerApi serverApi;

    public BaseAsyncTask(Context ctx, AsyncTaskResultListener<Result> resultListener) {
        super(ctx, resultListener);
        // Built in the constructor on the calling thread for every task, including those that
        // never use it.
        serverApi = new ServerApi(ctx);
    }
}
