/*
 * Lets a merchant confirm a redemption: the token and exchange code go to
 * ExchangeApi.confirmExchange, and the JSON reply is parsed into a plain BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ExchangeApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 商家确认兑换
 */
public class ConfirmExchangeAsyncTask extends BaseAsyncTask<BaseResult> {
    private ExchangeApi api;

    private String token;
    /**
     * Sent as given; no trimming or format check happens here.
     */
    private String code;

    public ConfirmExchangeAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String code) {
        super(ctx, resultListener);

        this.api = new ExchangeApi(ctx);

        this.token = token;
        this.code = code;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // The outcome is left for the listener to read from the BaseResult.
        String jsonResult = api.confirmExchange(token, code);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
