/*
 * Wraps the membership card endpoints: card details, the package list, buying a package, and
 * moving points to another user. Each call posts a map of equipment, token and storeId, plus any
 * call-specific fields, to a fixed URL through BaseApi.post. The response body comes back as an
 * unparsed string. An HTTPException is passed on to the caller.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class MemberCardApi extends BaseApi {

    /**
     * Full URLs are written out one by one, with no shared base constant, so a host change must
     * edit all four.
     */
    public static final String CARD_INFO_API = "https://app-server.example/cardApi.php/Card/info";
    public static final String CARD_PACKAGE_LIST = "https://app-server.example/cardApi.php/Package/getList";
    public static final String CARD_PACKAGE_CREATE_ORDER = "https://app-server.example/cardApi.php/Package/createOrder";
    public static final String SCORE_TRANSFER = "https://app-server.example/cardApi.php/Score/transfer";

    public MemberCardApi(Context context) {
        super(context);
    }

    /**
     * 会员卡信息
     */
    public String cardInfo(String loginToken, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // The store is always sent, even when storeId is 0, since card data is looked up per store
        // here.
        params.put("storeId", String.valueOf(storeId));
        return post(CARD_INFO_API, params).body.toString();
    }

    /**
     * 会员卡套餐列表
     */
    public String packageList(String loginToken, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("storeId", String.valueOf(storeId));
        return post(CARD_PACKAGE_LIST, params).body.toString();
    }

    /**
     * 会员卡支付
     */
    public String createOrder(String loginToken, int storeId, String packageId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("storeId", String.valueOf(storeId));
        // The package id is taken and sent as text and is not converted to a number.
        params.put("packageId", packageId);
        return post(CARD_PACKAGE_CREATE_ORDER, params).body.toString();
    }

    /**
     * Sends the recipient as the given string and the amount as a decimal string, e.g. 150 becomes
     * "150"; the amount is not checked for sign or size before posting.
     */
    public String scoreTransfer(String loginToken, int storeId, String to, int amount) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("storeId", String.valueOf(storeId));
        params.put("to", to);
        params.put("amount", String.valueOf(amount));
        return post(SCORE_TRANSFER, params).body.toString();
    }
}
