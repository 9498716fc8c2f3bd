/*
 * Asks ExchangeApi to generate an exchange code for a gift or goods item, sending the token, a
 * type string and a record id, then parses the reply into a CreateExchangeCodeResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.ExchangeApi;
import com.raldavel.mollyfantasy.api.result.CreateExchangeCodeResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 生成兑换码
 */
public class CreateExchangeCodeAsyncTask extends BaseAsyncTask<CreateExchangeCodeResult> {
    public static final String TYPE_GIFT = "gift"; //礼品 id填写表id
    public static final String TYPE_GOODS = "goods"; //商品 id填写表id

    private ExchangeApi api;

    private String token;
    /**
     * Meant to be TYPE_GIFT or TYPE_GOODS, but any string is accepted and forwarded.
     */
    private String type;
    private int id;

    public CreateExchangeCodeAsyncTask(Context ctx, AsyncTaskResultListener<CreateExchangeCodeResult> resultListener, String token, String type, int id) {
        super(ctx, resultListener);

        this.api = new ExchangeApi(ctx);

        this.token = token;
        this.type = type;
        this.id = id;
    }

    @Override
    protected CreateExchangeCodeResult onExecute() throws Exception {
        // Type and id are forwarded as a pair; a mismatched pair is not caught here.
        String jsonResult = api.createExchangeCode(token, type, id);
        CreateExchangeCodeResult result = JSONUtils.fromJson(jsonResult, CreateExchangeCodeResult.class);
        return result;
    }
}
