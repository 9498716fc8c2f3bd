/*
 * Gets the unread timeline count for the caller. Only a token is needed. It builds its own
 * CircleApi and parses the JSON reply into an UnReadTimeLineResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.UnReadTimeLineResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UnReadTimeLineAsyncTask extends BaseAsyncTask<UnReadTimeLineResult> {
    private CircleApi api;

    private String token;

    public UnReadTimeLineAsyncTask(Context ctx, AsyncTaskResultListener<UnReadTimeLineResult> resultListener, String token) {
        super(ctx, resultListener);
        api = new CircleApi(ctx);
        this.token = token;
    }

    @Override
    protected UnReadTimeLineResult onExecute() throws Exception {
        // The token is the only input. An exception from the request or from fromJson escapes
        // onExecute untouched.
        String jsonResult = api.timelineUnReadCount(token);
        UnReadTimeLineResult result = JSONUtils.fromJson(jsonResult, UnReadTimeLineResult.class);
        return result;
    }
}
