/*
 * Confirms an exchange by a QR key: the token and key go to QrApi.confirm and the reply is parsed
 * into a BaseResult, parallel to ConfirmExchangeAsyncTask but through a different API client.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.QrApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 商家确认兑换
 */
public class ConfirmExchangeQRCodeAsyncTask extends BaseAsyncTask<BaseResult> {
    private QrApi api;

    private String token;
    /**
     * Forwarded unchanged to QrApi.confirm; not checked for null or empty.
     */
    private String key;

    public ConfirmExchangeQRCodeAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String key) {
        super(ctx, resultListener);

        this.api = new QrApi(ctx);

        this.token = token;
        this.key = key;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        String jsonResult = api.confirm(token, key);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
