/*
 * Fetches the unread-message count for one store. It builds its own MessageApi from the context
 * and keeps the token and store id. onExecute then makes one call and maps the JSON reply onto
 * UnReadMessageCountResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MessageApi;
import com.raldavel.mollyfantasy.api.result.UnReadMessageCountResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UnReadMessageCountAsyncTask extends BaseAsyncTask<UnReadMessageCountResult> {
    private MessageApi api;

    private String token;

    private int storeId;

    public UnReadMessageCountAsyncTask(Context ctx, AsyncTaskResultListener<UnReadMessageCountResult> resultListener, String token, int storeId) {
        super(ctx, resultListener);
        api = new MessageApi(ctx);
        this.token = token;
        this.storeId = storeId;
    }

    @Override
    protected UnReadMessageCountResult onExecute() throws Exception {
        // Both the token and the store id are passed unchanged. Any failure in the call or in the
        // parsing is thrown from onExecute rather than caught.
        String jsonResult = api.unReadCount(token, storeId);
        UnReadMessageCountResult result = JSONUtils.fromJson(jsonResult, UnReadMessageCountResult.class);
        return result;
    }
}
