/*
 * Replaces the account mobile number. It sends the old number with its SMS code and the new number
 * with its own SMS code, then parses the JSON reply into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UpdateMobileAsyncTask extends BaseAsyncTask<BaseResult> {
    private String token;

    private String oldMobile;

    private String oldSmsCode;

    private String newMobile;

    private String newSmsCode;

    /**
     * All four phone and code parameters are Strings. Swapping old and new values compiles without
     * warning, so callers must keep this exact order.
     */
    public UpdateMobileAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String oldMobile, String oldSmsCode, String newMobile, String
            newSmsCode) {
        super(ctx, resultListener);
        this.token = token;
        this.oldMobile = oldMobile;
        this.oldSmsCode = oldSmsCode;
        this.newMobile = newMobile;
        this.newSmsCode = newSmsCode;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // One request carries both numbers and both codes. Exceptions are not handled here.
        String jsonResult = serverApi.editMobile(token, oldMobile, oldSmsCode, newMobile, newSmsCode);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
