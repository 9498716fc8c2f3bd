/*
 * Fetches the server's area data via PublicApi.getAreas and parses the JSON into an AreaResult;
 * the task takes no parameters beyond the context and listener.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PublicApi;
import com.raldavel.mollyfantasy.api.result.AreaResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取服务端区域数据
 */
public class AreaAsyncTask extends BaseAsyncTask<AreaResult> {
    private PublicApi api;

    public AreaAsyncTask(Context ctx, AsyncTaskResultListener<AreaResult> resultListener) {
        super(ctx, resultListener);

        this.api = new PublicApi(ctx);
    }

    @Override
    protected AreaResult onExecute() throws Exception {
        // No token or id is sent, so every run makes the same request.
        String jsonResult = api.getAreas();
        AreaResult result = JSONUtils.fromJson(jsonResult, AreaResult.class);
        return result;
    }
}
