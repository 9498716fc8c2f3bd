/*
 * Wraps store-related server endpoints as blocking calls. Each method builds a fresh map of string
 * form parameters that always includes the inherited equipment value, posts it to one fixed URL
 * constant through the inherited post, and returns the reply body as a string. Numbers become
 * strings with String.valueOf before they are sent. The class keeps no state of its own beyond
 * what BaseApi holds, so the methods are independent and can be called in any order. An
 * HTTPException from post is not caught here and reaches the caller.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;
import org.droidparts.util.Strings;

public class StoreApi extends BaseApi {

    /**
     * Base for the store endpoints: HOME_API and the store operations below each append one path
     * segment to it, so changing this value moves all of them together.
     */
    public static final String STORE_API_PATH = "https://api.fantasy-store.example/businessApi.php/store";
    public static final String HOME_API = STORE_API_PATH + "/index";
    /**
     * Base for the notice endpoints; the list, detail and share URLs each append one segment to
     * it.
     */
    public static final String ACTIVITY_MESSAGE_API_PATH = "https://api.fantasy-store.example/businessApi.php/functionNotice";
    public static final String ACTIVITY_MESSAGE_API = ACTIVITY_MESSAGE_API_PATH + "/getList";
    public static final String ACTIVITY_MESSAGE_DETAIL_API = ACTIVITY_MESSAGE_API_PATH + "/getDetail";
    public static final String ACtiVITY_MESSAGE_SHARE_API = ACTIVITY_MESSAGE_API_PATH + "/share";

    public static final String SEARCH_STORE_API = STORE_API_PATH + "/searchStore";
    public static final String BIND_STORE_API = STORE_API_PATH + "/bindStore";
    public static final String UNBIND_STORE_API = STORE_API_PATH + "/unbindStore";
    public static final String GET_STORE_DETAIL_API = STORE_API_PATH + "/getStoreDetail";
    public static final String GET_BRANDS_API = STORE_API_PATH + "/getBrandList";
    public static final String GET_STORE_COUNT_OF_PROVINCE = STORE_API_PATH + "/getStoreCountOfProvince";
    public static final String GET_STORE_COUNT_OF_CITY = STORE_API_PATH + "/getCity";
    public static final String GET_FUNCTION_SWITCH_API = STORE_API_PATH + "/getFunctionSwitch";

    /**
     * Base for the integral mall endpoints; the list, detail, order and category URLs each append
     * one segment to it.
     */
    public static final String STORE_INTEGRAL_MALL_PATH = "https://api.fantasy-store.example/businessApi.php/MlStoreIntegralMall";
    public static final String STORE_INTEGRAL_MALL_LIST = STORE_INTEGRAL_MALL_PATH + "/getGiftList";
    public static final String STORE_INTEGRAL_MALL_DETAIL = STORE_INTEGRAL_MALL_PATH + "/getGiftDetail";
    public static final String STORE_INTEGRAL_MALL_BUY = STORE_INTEGRAL_MALL_PATH + "/createOrder";
    public static final String STORE_INTEGRAL_MALL_CATEGORY = STORE_INTEGRAL_MALL_PATH + "/getCategoryList";

    /**
     * Written out in full instead of being built from STORE_INTEGRAL_MALL_PATH, although it equals
     * that base plus /getGiftOrderList, so a change to the base must be repeated here by hand.
     */
    public static final String MY_GIFT_LIST = "https://api.fantasy-store.example/businessApi.php/MlStoreIntegralMall/getGiftOrderList";

    /**
     * Also written out in full; it equals STORE_API_PATH plus /getPartyReserve and does not follow
     * changes to that constant.
     */
    public static final String STORE_PARTY_RECEIVE = "https://api.fantasy-store.example/businessApi.php/store/getPartyReserve";
    /**
     * The only URL here under commonApi.php instead of businessApi.php.
     */
    public static final String WX_PAY_UNIFIED_ORDER = "https://api.fantasy-store.example/commonApi.php/Wxpay/unifiedOrder";

    /**
     * Passes the Context to BaseApi; no fields are set here.
     */
    public StoreApi(Context ctx) {
        super(ctx);
    }

    /**
     * Sends equipment, token and storeId to the home endpoint. For example, storeId 12 is sent as
     * the string "12". Returns the body of the reply.
     */
    public String homeData(String token, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        return post(HOME_API, params).body.toString();
    }

    /**
     * Requests a paged list of notices for one store; page and num are sent exactly as given, with
     * no range check here.
     */
    public String activityMessages(int storeId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return post(ACTIVITY_MESSAGE_API, params).body.toString();
    }

    /**
     * Needs only the notice id and no token.
     */
    public String activityMessageDetail(int noticeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("noticeId", String.valueOf(noticeId));
        return post(ACTIVITY_MESSAGE_DETAIL_API, params).body.toString();
    }

    /**
     * Unlike the detail call, this one also carries the user token along with the notice id.
     */
    public String shareActivityMessage(String token, int noticeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("noticeId", String.valueOf(noticeId));
        return post(ACtiVITY_MESSAGE_SHARE_API, params).body.toString();
    }

    /**
     * Builds a search where each filter is optional and only page and num are always sent. For
     * example, searchStore(0, null, null, 3, 1, 20) posts equipment, brandId=3, page=1 and num=20,
     * and leaves out areaId, keyword and location.
     */
    public String searchStore(int areaId, String keyword, String location, int brandId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        // An areaId of zero or below means no area filter, so the key is left out instead of being
        // sent as 0.
        if (areaId > 0) {
            params.put("areaId", String.valueOf(areaId));
        }
        // Strings.isNotEmpty drops a null or empty keyword here, and the same check drops location
        // below.
        if (Strings.isNotEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (Strings.isNotEmpty(location)) {
            params.put("location", location);
        }
        // Follows the same rule as areaId: zero or below leaves the brand filter out.
        if (brandId > 0) {
            params.put("brandId", String.valueOf(brandId));
        }
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return post(SEARCH_STORE_API, params).body.toString();
    }

    /**
     * Sends the same three parameters as unBindStore; only the target URL differs.
     */
    public String bindStore(String token, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        return post(BIND_STORE_API, params).body.toString();
    }

    /**
     * Mirrors bindStore with the same token and storeId, posted to the unbind URL.
     */
    public String unBindStore(String token, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        return post(UNBIND_STORE_API, params).body.toString();
    }

    public String getStoreDetail(int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        return post(GET_STORE_DETAIL_API, params).body.toString();
    }

    public String getBrands() throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        return post(GET_BRANDS_API, params).body.toString();
    }

    public String getStoreCountOfProvince() throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        return post(GET_STORE_COUNT_OF_PROVINCE, params).body.toString();
    }

    /**
     * Posts to GET_STORE_COUNT_OF_CITY, whose path ends in /getCity, with the chosen province id.
     */
    public String getStoreCountOfCity(int provinceId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("provinceId", String.valueOf(provinceId));
        return post(GET_STORE_COUNT_OF_CITY, params).body.toString();
    }

    /**
     * Takes the store id and no token.
     */
    public String getFunctionSwitch(int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        return post(GET_FUNCTION_SWITCH_API, params).body.toString();
    }

    /**
     * Sends storeId, page and num unconditionally.
     */
    public String storeMallCategoryList(int storeId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return post(STORE_INTEGRAL_MALL_CATEGORY, params).body.toString();
    }

    /**
     * isSeckill is a boolean here and is sent as "1" or "0". categoryId is always sent, even when
     * 0, unlike the filters in searchStore.
     */
    public String storeGiftList(int storeId, boolean isSeckill, int categoryId, int page, int num, int sort)
            throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        params.put("isSeckill", isSeckill ? "1" : "0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("sort", String.valueOf(sort));
        return post(STORE_INTEGRAL_MALL_LIST, params).body.toString();
    }

    /**
     * Takes isSeckill as an int and sends it unchanged, unlike storeGiftList, which turns a
     * boolean into "1" or "0".
     */
    public String storeGiftDetail(int giftId, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("giftId", String.valueOf(giftId));
        params.put("isSeckill", String.valueOf(isSeckill));
        return post(STORE_INTEGRAL_MALL_DETAIL, params).body.toString();
    }

    /**
     * Sends token, giftId, num and isSeckill, each converted from int with String.valueOf except
     * the token; isSeckill is passed through as given.
     */
    public String buyStoreGift(String token, int giftId, int num, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("giftId", String.valueOf(giftId));
        params.put("num", String.valueOf(num));
        params.put("isSeckill", String.valueOf(isSeckill));
        return post(STORE_INTEGRAL_MALL_BUY, params).body.toString();
    }

    /**
     * Lists the user's gift orders with token, storeId, page, num and sort all sent every time.
     */
    public String myGiftList(String token, int storeId, int page, int num, int sort) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("sort", String.valueOf(sort));
        return post(MY_GIFT_LIST, params).body.toString();
    }

    /**
     * Posts only equipment and storeId, with no token.
     */
    public String partyReceive(int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("storeId", String.valueOf(storeId));
        return post(STORE_PARTY_RECEIVE, params).body.toString();
    }

    /**
     * type and orderId are already strings, so they go into the map as given, with no conversion
     * or check.
     */
    public String unifiedOrder(String token, String type, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("type", type);
        params.put("orderId", orderId);
        return post(WX_PAY_UNIFIED_ORDER, params).body.toString();
    }
}
