/*
 * Creates a pay order for a third-party app from an app id, coin amount and notice URL via
 * OAuthApi.createPayOrder, parsing the reply into a CreateAuthorizePayOrderResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.OAuthApi;
import com.raldavel.mollyfantasy.api.result.CreateAuthorizePayOrderResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * Unlike AuthorizeLoginAsyncTask and AuthorizePayAsyncTask, this task takes no user token.
 */
public class CreateAuthorizePayOrderAsyncTask extends BaseAsyncTask<CreateAuthorizePayOrderResult> {
    private OAuthApi api;

    private String appId;
    /**
     * Amount in coins as an int; zero or negative values are not rejected here.
     */
    private int coin;
    private String noticeUrl;

    public CreateAuthorizePayOrderAsyncTask(Context ctx, AsyncTaskResultListener<CreateAuthorizePayOrderResult> resultListener, String appId, int coin, String noticeUrl) {
        super(ctx, resultListener);

        this.api = new OAuthApi(ctx);

        this.appId = appId;
        this.coin = coin;
        this.noticeUrl = noticeUrl;
    }

    @Override
    protected CreateAuthorizePayOrderResult onExecute() throws Exception {
        String jsonResult = api.createPayOrder(appId, coin, noticeUrl);
        CreateAuthorizePayOrderResult result = JSONUtils.fromJson(jsonResult, CreateAuthorizePayOrderResult.class);
        return result;
    }
}
