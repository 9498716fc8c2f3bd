/*
 * Buys a gift from a store through StoreApi.buyStoreGift using the token, gift id, quantity and
 * seckill flag captured at construction, and parses the reply into a BuyStoreGiftResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.BuyStoreGiftResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 礼品购买
 */
public class BuyStoreGiftAsyncTask extends BaseAsyncTask<BuyStoreGiftResult> {
    private StoreApi api;

    private String token;
    private int giftId;
    /**
     * Quantity; not validated before sending.
     */
    private int num;
    /**
     * An int flag forwarded as given, as in BuyPlatformGiftAsyncTask.
     */
    private int isSeckill;

    public BuyStoreGiftAsyncTask(Context ctx, AsyncTaskResultListener<BuyStoreGiftResult> resultListener, String token, int giftId, int num, int isSeckill) {
        super(ctx, resultListener);

        this.api = new StoreApi(ctx);

        this.token = token;
        this.giftId = giftId;
        this.num = num;
        this.isSeckill = isSeckill;
    }

    @Override
    protected BuyStoreGiftResult onExecute() throws Exception {
        // The reply is parsed as BuyStoreGiftResult, a different type from the platform task's
        // result.
        String jsonResult = api.buyStoreGift(token, giftId, num,isSeckill);
        BuyStoreGiftResult result = JSONUtils.fromJson(jsonResult, BuyStoreGiftResult.class);
        return result;
    }
}
