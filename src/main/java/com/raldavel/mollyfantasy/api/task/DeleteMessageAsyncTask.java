/*
 * Removes a notice through MessageApi.deleteMessage and maps the JSON reply to a BaseResult.
 * Construction stores the token and notice id and creates the MessageApi. The request is made only
 * when onExecute runs.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MessageApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 删除消息
 */
public class DeleteMessageAsyncTask extends BaseAsyncTask<BaseResult> {
    private MessageApi api;

    private String token;
    /**
     * Kept as a String and forwarded unchanged, so this class imposes no format on it.
     */
    private String noticeId;

    public DeleteMessageAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            String noticeId) {
        super(ctx, resultListener);
        this.api = new MessageApi(ctx);

        this.token = token;
        this.noticeId = noticeId;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        String jsonResult = api.deleteMessage(token, noticeId);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
