/*
 * Wraps the game authorization endpoint and the payment endpoints for buying game coins. authorize
 * posts the user's token with an app id, and createPayOrder posts a coin amount with a callback
 * URL and a timestamp. payOrder then posts the user's token with an app id and an order id. Each
 * returns the raw response body and lets an HTTPException reach the caller.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class OAuthApi extends BaseApi {

    /**
     * Authorization and payment sit under two different scripts, so the URLs are built from two
     * separate bases.
     */
    public static final String OAUTH_API_PATH = "https://app-server.example/mainApi.php/oauth";
    public static final String PAY_PATH = "https://app-server.example/developerApi.php/pay";
    public static final String OUTHORIZE_API = OAUTH_API_PATH + "/authorize";
    public static final String CREATE_PAY_ORDER = PAY_PATH + "/createOrder";
    public static final String AUTHORIZATION_PAY_ORDER_API = PAY_PATH + "/payOrder";

    public OAuthApi(Context context) {
        super(context);
    }

    /**
     * 游戏授权
     * @param loginToken 用户token
     * @param appId          授权游戏id  配置文件中
     */
    public String authorize(String loginToken, String appId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        // This call sends the session under the key "loginToken", while every other call in this
        // document uses "token".
        params.put("loginToken", loginToken);
        params.put("appId", appId);
        return post(OUTHORIZE_API, params).body.toString();
    }

    /**
     * 创建游戏币支付订单
     * @param appId         授权游戏Id  配置文件中
     * @param coin          兑换游戏币数量
     * @param noticeUrl     支付回调地址
     */
    public String createPayOrder(String appId, int coin, String noticeUrl) throws HTTPException {
        // No user token is sent; the order is tied only to the app id, the coin count and the
        // callback URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("appId", appId);
        params.put("coin", String.valueOf(coin));
        params.put("noticeUrl", noticeUrl);
        // Adds the current time in milliseconds since the epoch, so two calls with the same
        // arguments still send different maps.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return post(CREATE_PAY_ORDER, params).body.toString();
    }

    /**
     * 确认支付
     * @param loginToken        用户token
     * @param appId             授权游戏Id  配置文件中
     * @param orderId           订单Id
     */
    public String payOrder(String loginToken, String appId, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("appId", appId);
        // Confirms the order created by createPayOrder, and this time includes the user's token.
        params.put("orderId", orderId);
        return post(AUTHORIZATION_PAY_ORDER_API, params).body.toString();
    }

}
