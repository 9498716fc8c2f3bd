/*
 * Submits edited member profile data, namely nickname, three region ids and an address, in one
 * request. The reply is parsed into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class UpdateInfoAsyncTask extends BaseAsyncTask<BaseResult> {
    private String token;

    private String nickName;

    private int provinceId;

    private int cityId;

    private int countryId;

    private String address;

    /**
     * provinceId, cityId and countryId are all plain ints. Passing them in the wrong order still
     * compiles and sends the wrong region silently.
     */
    public UpdateInfoAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String nickName, int provinceId, int cityId, int countryId, String
            address) {
        super(ctx, resultListener);
        this.token = token;
        this.nickName = nickName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countryId = countryId;
        this.address = address;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Arguments are forwarded positionally in the same order as the constructor parameters.
        // The parsed reply, or any thrown exception, leaves onExecute unchanged.
        String jsonResult = serverApi.editMemberInfo(token, nickName, provinceId, cityId, countryId, address);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
