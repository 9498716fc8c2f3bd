/*
 * Changes the account email. The token and SMS auth code are sent with the new address, and the
 * JSON reply is parsed into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UpdateEmailAsyncTask extends BaseAsyncTask<BaseResult> {
    private String token;

    private String smsAuthCode;

    private String newEmail;

    public UpdateEmailAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String smsAuthCode, String newEmail) {
        super(ctx, resultListener);
        this.token = token;
        this.smsAuthCode = smsAuthCode;
        this.newEmail = newEmail;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // serverApi is not declared in this class, so it comes from BaseAsyncTask. The
        // StoreApi-based tasks build their own API object instead.
        String jsonResult = serverApi.editEmail(token, smsAuthCode, newEmail);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
