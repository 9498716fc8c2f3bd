/*
 * Resets a password from a mobile number, an SMS code and a new password. It uses serverApi from
 * BaseAsyncTask instead of creating its own API object, and parses the reply into BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 忘记密码--重置
 */
public class ForgotPasswordAsyncTask extends BaseAsyncTask<BaseResult> {
    private String mobile;
    private String newPassword;
    private String smsCode;

    /**
     * The parameters arrive in the order mobile, newPassword, smsCode.
     */
    public ForgotPasswordAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String mobile, String newPassword, String smsCode) {
        super(ctx, resultListener);
        this.mobile = mobile;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // This call takes smsCode before newPassword, the reverse of the constructor order. The
        // two are both Strings, so a swap made while editing either signature would still compile.
        String jsonResult = serverApi.forgotPassword(mobile, smsCode, newPassword);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
