/*
 * Wraps the points mall endpoints: browsing categories and gifts, exchanging or buying a gift,
 * listing the user's gift orders, and storing or reading a delivery address for an order. The
 * browsing calls send no user token, and the calls that act for a user add one. Each method fills
 * a string map with equipment and its own fields, posts it through BaseApi.post, and returns the
 * body as an unparsed string. An HTTPException from post goes to the caller.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class PlatformStoreApi extends BaseApi {

    /**
     * Every endpoint below is built by adding a route to this base when the class loads.
     */
    public static final String GAME_INTEGRAL_MALL_PATH = "https://app-server.example/mainApi.php/yybIntegralMall";
    //游戏积分商城分类
    public static final String  GAME_INTEGRAL_MALL_CATEGORY = GAME_INTEGRAL_MALL_PATH + "/getCategoryList" ;
    //游戏积分商城礼品列表
    public static final String  GAME_INTEGRAL_MALL_LIST = GAME_INTEGRAL_MALL_PATH + "/getGiftList";
    //游戏积分商城礼品详情
    public static final String  GAME_INTEGRAL_MALL_DETAIL = GAME_INTEGRAL_MALL_PATH + "/getGiftDetail";
    //游戏积分商城兑换
    public static final String  GAME_INTEGRAL_MALL_EXCHANGE = GAME_INTEGRAL_MALL_PATH + "/exchange";
    //游戏积分商城我的礼品列表
    public static final String  MY_GAME_GIFT_LIST = GAME_INTEGRAL_MALL_PATH + "/getGiftOrderList";
    //购买
    public static final String GAME_INtEGRAL_MALL_BUY = GAME_INTEGRAL_MALL_PATH + "/createOrder";

    //提交订单地址
    public static final String SUBMIT_ADDRESS_API = GAME_INTEGRAL_MALL_PATH + "/submitAddress";
    //获取订单地址
    public static final String ORDER_ADDRESS_API = GAME_INTEGRAL_MALL_PATH + "/getAddress";


    public PlatformStoreApi(Context context) {
        super(context);
    }

    /**
     * 游戏积分商城分类列表
     *
     * @param pageNum    页码
     * @param numPerPage 每页数量
     */
    public String storeMallCategoryList(int pageNum, int numPerPage) throws HTTPException {
        // Browsing the categories needs no token, so only equipment and the paging values are
        // sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("page", String.valueOf(pageNum));
        params.put("num", String.valueOf(numPerPage));
        return post(GAME_INTEGRAL_MALL_CATEGORY, params).body.toString();
    }

    /**
     * 游戏积分商城礼品列表
     *
     * @param isSeckill  1限时兑换
     * @param categoryId 分类Id
     * @param start      页码
     * @param num        每页显示个数
     * @param sort       0不排序1按礼品热度排序2按兑换时间降序排序3按兑换时间升序
     */
    public String storeGiftList(boolean isSeckill, int categoryId, int start, int num, int sort) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        // The flag arrives as a boolean but is sent as "1" or "0".
        params.put("isSeckill", isSeckill ? "1" : "0");
        params.put("categoryId", String.valueOf(categoryId));
        // Despite its name, start is sent as the page number under the key "page".
        params.put("page", String.valueOf(start));
        params.put("num", String.valueOf(num));
        // Sort uses the doc's codes 0 to 3 and is always sent, so 0 explicitly asks for no
        // sorting.
        params.put("sort", String.valueOf(sort));
        return post(GAME_INTEGRAL_MALL_LIST, params).body.toString();
    }

    /**
     * 游戏积分商城礼品详情
     *
     * @param giftId    礼品Id
     * @param isSeckill 是否限时兑换
     */
    public String storeGiftDetail(int giftId, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("giftId", String.valueOf(giftId));
        // Unlike storeGiftList, the flag is an int here and is sent as given, so callers must pass
        // 1 or 0 themselves.
        params.put("isSeckill", String.valueOf(isSeckill));
        return post(GAME_INTEGRAL_MALL_DETAIL, params).body.toString();
    }

    /**
     * 游戏积分商城兑换  (0元购)
     *
     * @param loginToken 用户token
     * @param giftId     礼品Id
     * @param num        兑换数量
     * @param isSeckill  是否为限时兑换礼品
     */
    public String exchangeStoreGift(String loginToken, int giftId, int num, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        // Exchange needs the session, unlike the browsing calls above, so the gift is credited to
        // that user.
        params.put("token", loginToken);
        params.put("giftId", String.valueOf(giftId));
        params.put("num", String.valueOf(num));
        params.put("isSeckill", String.valueOf(isSeckill));
        return post(GAME_INTEGRAL_MALL_EXCHANGE, params).body.toString();
    }

    /**
     * 游戏积分商城观影券礼品购买
     *
     * @param loginToken 用户token
     * @param giftId     礼品Id
     * @param num        兑换数量
     * @param isSeckill  是否为限时兑换礼品
     */
    public String buyStoreGift(String loginToken, int giftId, int num, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("giftId", String.valueOf(giftId));
        params.put("num", String.valueOf(num));
        // Same map as exchangeStoreGift, but posted to the createOrder route instead of exchange.
        params.put("isSeckill", String.valueOf(isSeckill));
        return post(GAME_INtEGRAL_MALL_BUY, params).body.toString();
    }


    /**
     * 游戏积分商城我的礼品列表
     *
     * @param loginToken 用户token
     * @param pageNo     页码
     * @param pageNum    每页显示数量
     * @param sort       排序
     */
    public String myGiftList(String loginToken, int pageNo, int pageNum, int sort) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // pageNo is sent as "page" and pageNum as "num", the per-page count.
        params.put("page", String.valueOf(pageNo));
        params.put("num", String.valueOf(pageNum));
        params.put("sort", String.valueOf(sort));
        return post(MY_GAME_GIFT_LIST, params).body.toString();
    }


    /*
     * 提交地址
     * @param loginToken		登陆token
     * @param orderId	订单id
     * @param provinceId	省id
     * @param cityId	城市id
     * @param areaId	区域id
     * @param address	地址
     * @param mobile	手机号
     * @param consignee	收货人
     * */
    public String submitAddress(String loginToken, String orderId, int provinceId,int cityId,int areaId,
                                String address, String mobile, String consignee) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("orderId", orderId);
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        // Every address field is sent unconditionally, so an areaId of 0 goes out as "0"; the
        // recipient is sent as consignee and the phone as mobile.
        params.put("areaId", String.valueOf(areaId));
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("consignee", consignee);
        return post(SUBMIT_ADDRESS_API, params).body.toString();

    }




    /*
     * 获取订单地址
     * @param loginToken		登陆token
     * @param orderId	订单id
     * */
    public String orderAddress(String loginToken, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("orderId", orderId);
        // Reads back the address stored for the order by submitAddress, using only the session and
        // the order id.
        return post(ORDER_ADDRESS_API, params).body.toString();
    }



}
