/*
 * Sends an edited address to MallApi.editAddressList and parses the reply as BaseResult. The
 * constructor copies eight values: token, address id, name, phone, three region ids and the
 * address text. onExecute forwards them in the same order, so adding a value means changing the
 * fields, the constructor and the call together.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MallApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 编辑收货地址
 */
public class EditAddressAsyncTask extends BaseAsyncTask<BaseResult> {
    private MallApi api;

    private String token;
    private int addressId;
    private String name;
    private String tel;
    /**
     * The province, city and area ids are separate ints and are not cross-checked here, so any
     * combination goes to the API unchanged.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private String address;

    public EditAddressAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
            String token,
            int addressId,
            String name,
            String tel,
            int provinceId,
            int cityId,
            int areaId,
            String address) {
        super(ctx, resultListener);
        this.api = new MallApi(ctx);

        this.token = token;
        this.addressId = addressId;
        this.name = name;
        this.tel = tel;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.address = address;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Argument order must match editAddressList exactly. Several neighbours share a type
        // (three adjacent ints, and name and tel as Strings), so swapping two of them would still
        // compile.
        String jsonResult = api.editAddressList(token, addressId, name, tel, provinceId, cityId, areaId, address);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
