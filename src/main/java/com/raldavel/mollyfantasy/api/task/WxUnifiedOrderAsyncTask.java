/*
 * Requests a WeChat unified order for an existing order of a given kind. The caller passes one of
 * the TYPE_ constants as type, along with an order id. onExecute sends both, with the token,
 * through its own StoreApi and parses the reply into WxUnifiedOrderResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.StoreApi;
import com.raldavel.mollyfantasy.api.result.WxUnifiedOrderResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class WxUnifiedOrderAsyncTask extends BaseAsyncTask<WxUnifiedOrderResult> {
    private StoreApi api;

    private String token;

    private String orderId;

    private String type;

    /**
     * Each TYPE_ string is sent to the server verbatim as the type argument, so its exact spelling
     * matters.
     */
    public static final String TYPE_PACKAGE = "Package";

    public static final String TYPE_STORE_GIFT = "Shop";


    public static final String TYPE_YYB_GIFT = "YybGift";

    public static final String TYPE_GAME_COIN = "GameCoin";

    public static final String TYPE_CARD = "Card";

    /**
     * The constructor takes type before orderId. Both are Strings, so reversing them compiles. The
     * type is not checked against the constants here.
     */
    public WxUnifiedOrderAsyncTask(Context ctx, AsyncTaskResultListener<WxUnifiedOrderResult> resultListener, String token, String type, String orderId) {
        super(ctx, resultListener);
        api = new StoreApi(ctx);
        this.token = token;
        this.type = type;
        this.orderId = orderId;
    }

    @Override
    protected WxUnifiedOrderResult onExecute() throws Exception {
        // The unified-order call receives the arguments in the order token, type, orderId.
        String jsonResult = api.unifiedOrder(token, type, orderId);
        WxUnifiedOrderResult result = JSONUtils.fromJson(jsonResult, WxUnifiedOrderResult.class);
        return result;
    }
}
