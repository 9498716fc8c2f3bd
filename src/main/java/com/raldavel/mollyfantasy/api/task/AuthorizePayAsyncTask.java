/*
 * Confirms payment of an order for a third-party app: the token, app id and order id captured at
 * construction go to OAuthApi.payOrder, and the reply is parsed into an AuthorizePayResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.OAuthApi;
import com.raldavel.mollyfantasy.api.result.AuthorizePayResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 确认支付
 */
public class AuthorizePayAsyncTask extends BaseAsyncTask<AuthorizePayResult> {
    private OAuthApi api;

    private String token;
    private String appId;
    private String orderId;

    public AuthorizePayAsyncTask(Context ctx, AsyncTaskResultListener<AuthorizePayResult> resultListener, String token, String appId, String orderId) {
        super(ctx, resultListener);

        this.api = new OAuthApi(ctx);

        this.token = token;
        this.appId = appId;
        this.orderId= orderId;
    }

    @Override
    protected AuthorizePayResult onExecute() throws Exception {
        // All three values are forwarded in constructor order: token, app id, then order id, all
        // Strings, so a swap would still compile.
        String jsonResult = api.payOrder(token, appId, orderId);
        AuthorizePayResult result = JSONUtils.fromJson(jsonResult, AuthorizePayResult.class);
        return result;
    }
}
