/*
 * Buys a gift from the platform store: the token, gift id, quantity and seckill flag go to
 * PlatformStoreApi.buyStoreGift, and the reply becomes a BuyPlatformGiftResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.PlatformStoreApi;
import com.raldavel.mollyfantasy.api.result.BuyPlatformGiftResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 礼品购买（平台）
 */
public class BuyPlatformGiftAsyncTask extends BaseAsyncTask<BuyPlatformGiftResult> {
    private PlatformStoreApi api;

    private String token;
    private int giftId;
    private int num;
    private int isSeckill;

    public BuyPlatformGiftAsyncTask(Context ctx, AsyncTaskResultListener<BuyPlatformGiftResult> resultListener, String token, int giftId, int num, int isSeckill) {
        super(ctx, resultListener);

        // Uses PlatformStoreApi, not StoreApi; BuyStoreGiftAsyncTask makes a same-named call on
        // StoreApi, so the client class is what separates the two purchases.
        this.api = new PlatformStoreApi(ctx);

        this.token = token;
        this.giftId = giftId;
        this.num = num;
        this.isSeckill = isSeckill;
    }

    @Override
    protected BuyPlatformGiftResult onExecute() throws Exception {
        // Arguments are forwarded in constructor order; num and isSeckill are not checked.
        String jsonResult = api.buyStoreGift(token, giftId, num,isSeckill);
        BuyPlatformGiftResult result = JSONUtils.fromJson(jsonResult, BuyPlatformGiftResult.class);
        return result;
    }
}
