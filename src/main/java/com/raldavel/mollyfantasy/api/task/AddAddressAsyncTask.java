/*
 * Submits a new address for the user identified by a token. The constructor captures the form
 * values and builds a MallApi client. When the task runs, onExecute sends everything in one call
 * and parses the JSON reply into a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 添加地址
 */
public class AddAddressAsyncTask extends BaseAsyncTask<BaseResult> {
    private MallApi api;

    private String token;
    private String name;
    private String tel;
    /**
     * The three region ids are forwarded unchanged, and nothing here checks that province, city
     * and area belong together.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String address;

    public AddAddressAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, String name, String tel, int provinceId, int cityId, int areaId, String address) {
        super(ctx, resultListener);

        this.api = new MallApi(ctx);

        this.token = token;
        this.name = name;
        this.tel = tel;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.address = address;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        String jsonResult = api.addAddressList(token, name, tel, provinceId, cityId, areaId, address);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
