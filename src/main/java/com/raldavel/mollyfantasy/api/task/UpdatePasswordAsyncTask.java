/*
 * Changes the account password. The token, old password and new password are sent through the
 * inherited serverApi, and the JSON reply is parsed into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UpdatePasswordAsyncTask extends BaseAsyncTask<BaseResult> {


    private String token;

    private String oldPassword;

    private String newPassword;

    /**
     * Both passwords are stored as given, with no check here for emptiness or equality.
     */
    public UpdatePasswordAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String oldPassword, String newPassword) {
        super(ctx, resultListener);
        this.token = token;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Failures in the call or in the parsing propagate out of onExecute.
        String jsonResult = serverApi.editPassword(token, oldPassword, newPassword);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
