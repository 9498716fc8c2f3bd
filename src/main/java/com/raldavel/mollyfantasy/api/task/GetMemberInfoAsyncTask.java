/*
 * Fetches member info for a token through the inherited serverApi and parses the JSON into
 * GetMemberInfoResult. The token is the only input, and no API object is created here.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取用户信息
 */
public class GetMemberInfoAsyncTask extends BaseAsyncTask<GetMemberInfoResult> {
    private String token;

    public GetMemberInfoAsyncTask(Context ctx, AsyncTaskResultListener<GetMemberInfoResult> resultListener,
            String token) {
        super(ctx, resultListener);
        this.token = token;
    }

    @Override
    protected GetMemberInfoResult onExecute() throws Exception {
        // A null token is not caught here and goes to serverApi.getMemberInfo as given.
        String jsonResult = serverApi.getMemberInfo(token);
        GetMemberInfoResult result = JSONUtils.fromJson(jsonResult, GetMemberInfoResult.class);
        return result;
    }
}
