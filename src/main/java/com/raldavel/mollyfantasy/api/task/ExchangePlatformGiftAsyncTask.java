/*
 * Exchanges a platform gift through PlatformStoreApi.exchangeStoreGift and maps the JSON reply to
 * ExchangePlatformGiftResult. The gift id, quantity and isSeckill value are kept as ints and sent
 * exactly as given.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.ExchangePlatformGiftResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 兑换平台礼物
 */
public class ExchangePlatformGiftAsyncTask extends BaseAsyncTask<ExchangePlatformGiftResult> {
    private PlatformStoreApi api;

    private String token;
    private int giftId;
    private int num;
    /**
     * isSeckill is an int rather than a boolean, so nothing here limits it to 0 or 1. The caller
     * supplies whatever value the API accepts.
     */
    private int isSeckill;

    public ExchangePlatformGiftAsyncTask(Context ctx, AsyncTaskResultListener<ExchangePlatformGiftResult> resultListener,
            String token,
            int giftId,
            int num,
            int isSeckill) {
        super(ctx, resultListener);
        this.api = new PlatformStoreApi(ctx);

        this.token = token;
        this.giftId = giftId;
        this.num = num;
        this.isSeckill = isSeckill;
    }

    @Override
    protected ExchangePlatformGiftResult onExecute() throws Exception {
        // num is not checked for zero or negative values before the call.
        String jsonResult = api.exchangeStoreGift(token, giftId, num, isSeckill);
        ExchangePlatformGiftResult result = JSONUtils.fromJson(jsonResult, ExchangePlatformGiftResult.class);
        return result;
    }
}
