/*
 * Loads a page of replies to one timeline entry through CircleApi.getTimeLineReply and parses them
 * into GetTimeLineReplyResult. The token, entry id, page and page size are all fixed at
 * construction, so fetching more replies takes a new task with a new page value.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.GetTimeLineReplyResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取帖子回复
 */
public class GetTimelineReplyAsyncTask extends BaseAsyncTask<GetTimeLineReplyResult> {
    private CircleApi api;

    private String token;
    private int timelineId;
    private int page;
    private int num;

    public GetTimelineReplyAsyncTask(Context ctx, AsyncTaskResultListener<GetTimeLineReplyResult> resultListener,
            String token,
            int timelineId,
            int page,
            int num) {
        super(ctx, resultListener);
        this.api = new CircleApi(ctx);

        this.token = token;
        this.timelineId = timelineId;
        this.page = page;
        this.num = num;
    }

    @Override
    protected GetTimeLineReplyResult onExecute() throws Exception {
        // The four arguments go in the order token, timelineId, page, num. The three ints are
        // adjacent, so swapping any of them compiles but changes the query.
        String jsonResult = api.getTimeLineReply(token, timelineId, page, num);
        GetTimeLineReplyResult result = JSONUtils.fromJson(jsonResult, GetTimeLineReplyResult.class);
        return result;
    }
}
