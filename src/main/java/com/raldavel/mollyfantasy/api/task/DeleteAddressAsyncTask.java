/*
 * Deletes one address through MallApi.delAddressList and reads the reply as a plain BaseResult,
 * with no task-specific result type. The token and address id are fixed when the task is built.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 删除收货地址
 */
public class DeleteAddressAsyncTask extends BaseAsyncTask<BaseResult> {
    private MallApi api;

    private String token;
    /**
     * This id is an int, unlike the String ids in the message and QR tasks. No range check is
     * made, so zero or negative values go to the API as given.
     */
    private int addressId;

    public DeleteAddressAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            int addressId) {
        super(ctx, resultListener);
        this.api = new MallApi(ctx);

        this.token = token;
        this.addressId = addressId;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // The reply is parsed next into BaseResult, and a failure in either step throws out of
        // onExecute.
        String jsonResult = api.delAddressList(token, addressId);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
