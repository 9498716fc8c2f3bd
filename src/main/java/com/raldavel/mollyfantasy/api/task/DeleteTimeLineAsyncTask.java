/*
 * Deletes a timeline entry by int id through CircleApi.deleteTimeLine and returns the generic
 * BaseResult parsed from the reply. It follows the same steps as the other delete tasks: store the
 * inputs, call once, then parse.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 删除帖子
 */
public class DeleteTimeLineAsyncTask extends BaseAsyncTask<BaseResult> {
    private CircleApi api;

    private String token;
    private int id;

    public DeleteTimeLineAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            int id) {
        super(ctx, resultListener);
        this.api = new CircleApi(ctx);

        this.token = token;
        this.id = id;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Exceptions from the network call or the JSON parsing are not caught here and leave
        // onExecute.
        String jsonResult = api.deleteTimeLine(token, id);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
