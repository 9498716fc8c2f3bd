/*
 * Buys a value-added service package: the token, package id, quantity and seckill flag captured at
 * construction go to ServerApi.buyPackage when the task runs, and the reply is parsed into a
 * BuyPackageResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ServerApi;
import com.raldavel.mollyfantasy.api.result.BuyPackageResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 购买增值服务
 */
public class BuyPackageAsyncTask extends BaseAsyncTask<BuyPackageResult> {
    private ServerApi api;

    private String token;
    private int packageId;
    /**
     * Quantity to buy; zero or negative values are not rejected here.
     */
    private int num;
    /**
     * An int, not a boolean, forwarded without any range check.
     */
    private int isSeckill;

    public BuyPackageAsyncTask(Context ctx, AsyncTaskResultListener<BuyPackageResult> resultListener, String token, int packageId, int num, int isSeckill) {
        super(ctx, resultListener);

        this.api = new ServerApi(ctx);

        this.token = token;
        this.packageId = packageId;
        this.num = num;
        this.isSeckill = isSeckill;
    }

    @Override
    protected BuyPackageResult onExecute() throws Exception {
        String jsonResult = api.buyPackage(token, packageId, num,isSeckill);
        BuyPackageResult result = JSONUtils.fromJson(jsonResult, BuyPackageResult.class);
        return result;
    }
}
