/*
 * Fetches boot screen data from PublicApi with no parameters and parses the JSON reply into a
 * BootScreenResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PublicApi;
import com.raldavel.mollyfantasy.api.result.BootScreenResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 启动屏
 */
public class BootScreenAsyncTask extends BaseAsyncTask<BootScreenResult> {
    private PublicApi api;

    public BootScreenAsyncTask(Context ctx, AsyncTaskResultListener<BootScreenResult> resultListener) {
        super(ctx, resultListener);

        this.api = new PublicApi(ctx);
    }

    @Override
    protected BootScreenResult onExecute() throws Exception {
        // The raw JSON string is not kept; only the parsed result is returned.
        String jsonResult = api.getBootScreen();
        BootScreenResult result = JSONUtils.fromJson(jsonResult, BootScreenResult.class);
        return result;
    }
}
