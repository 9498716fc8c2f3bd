/*
 * Creates an order for a member card service package at one store: the token, store id and package
 * id go to MemberCardApi.createOrder, and the reply becomes a CreateMemberCardPackageOrderResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MemberCardApi;
import com.raldavel.mollyfantasy.api.result.CreateMemberCardPackageOrderResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 会员卡服务包购买
 */
public class CreateMemberCardPackageOrderAsyncTask extends BaseAsyncTask<CreateMemberCardPackageOrderResult> {
    private MemberCardApi api;

    private String token;
    private int storeId;
    /**
     * Held as a String, unlike the int package id in BuyPackageAsyncTask, and forwarded as given.
     */
    private String packageId;

    public CreateMemberCardPackageOrderAsyncTask(Context ctx, AsyncTaskResultListener<CreateMemberCardPackageOrderResult> resultListener, String token, int storeId, String packageId) {
        super(ctx, resultListener);

        this.api = new MemberCardApi(ctx);

        this.token = token;
        this.storeId = storeId;
        this.packageId = packageId;
    }

    @Override
    protected CreateMemberCardPackageOrderResult onExecute() throws Exception {
        // The int store id cannot be swapped with a String by mistake, but token and package id
        // are both Strings and could be.
        String jsonResult = api.createOrder(token, storeId, packageId);
        CreateMemberCardPackageOrderResult result = JSONUtils.fromJson(jsonResult, CreateMemberCardPackageOrderResult.class);
        return result;
    }
}
