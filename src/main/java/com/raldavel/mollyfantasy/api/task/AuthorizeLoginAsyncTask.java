/*
 * Confirms a third-party login: with the user's token and the requesting app's id it calls
 * OAuthApi.authorize and turns the JSON reply into an AuthorizeLoginResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.OAuthApi;
import com.raldavel.mollyfantasy.api.result.AuthorizeLoginResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 第三方授权 确认登陆
 */
public class AuthorizeLoginAsyncTask extends BaseAsyncTask<AuthorizeLoginResult> {
    private OAuthApi api;

    private String token;
    private String appId;

    public AuthorizeLoginAsyncTask(Context ctx, AsyncTaskResultListener<AuthorizeLoginResult> resultListener, String token, String appId) {
        super(ctx, resultListener);

        this.api = new OAuthApi(ctx);

        this.token = token;
        this.appId = appId;
    }

    @Override
    protected AuthorizeLoginResult onExecute() throws Exception {
        // Both strings go to the API as given; neither is checked for null or empty here.
        String jsonResult = api.authorize(token, appId);
        AuthorizeLoginResult result = JSONUtils.fromJson(jsonResult, AuthorizeLoginResult.class);
        return result;
    }
}
