/*
 * Wraps the shop server's mall endpoints as blocking calls for goods, store stock, the address
 * book, orders, shipping tracking and the payment check. Each method copies its arguments into a
 * new string map, adds the inherited equipment value and the user token, posts the map with
 * BaseApi.post, and returns the response body as a string without parsing it. Endpoint URLs are
 * built once from a shared base path. Some ids are left out when zero or negative, while others
 * are always sent. An HTTPException from post reaches the caller unhandled.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;
import org.droidparts.util.Strings;

public class MallApi extends BaseApi {

    /**
     * Every endpoint below except ORDER_IS_PAY is this base plus a route, joined when the class
     * loads, so changing the base moves all of them together.
     */
    public static final String MALL_SHOP_API_PATH = "https://app-server.example/shopApi.php";
    public static final String MALL_CATEGORY_API = MALL_SHOP_API_PATH + "/goods/getCategoryList";
    public static final String MALL_GOODS_API = MALL_SHOP_API_PATH + "/goods/getGoodsList";
    public static final String MALL_GOODS_DETAIL_API = MALL_SHOP_API_PATH + "/goods/getGoodsDetail";
    public static final String MALL_STORE_STOCK_LIST_API = MALL_SHOP_API_PATH + "/goods/getStoreStockList";    //门店商品备货清单
    public static final String MY_ADDRESS_LIST_API = MALL_SHOP_API_PATH + "/addressBook/getList";             //用户地址簿列表
    public static final String ADD_ADDRESS_LIST_API = MALL_SHOP_API_PATH + "/addressBook/add";                //新增地址簿
    public static final String EDIT_ADDRESS_LIST_API = MALL_SHOP_API_PATH + "/addressBook/edit";              //编辑地址簿 添加地址簿的id
    public static final String DEL_ADDRESS_LIST_API = MALL_SHOP_API_PATH + "/addressBook/delete";             //删除地址簿
    public static final String CREATE_ORDER_API = MALL_SHOP_API_PATH + "/order/create";                        //下单
    public static final String MY_ORDER_API = MALL_SHOP_API_PATH + "/userOrder/getList";                       //我的订单
    public static final String ORDER_EXPRESS_INFO_API = MALL_SHOP_API_PATH + "/userOrder/expressInformation"; //查看物流信息
    /**
     * Points at a different script (commonApi.php) and is not built from MALL_SHOP_API_PATH, so it
     * keeps its address if the shop base changes.
     */
    public static final String ORDER_IS_PAY = "https://app-server.example/commonApi.php/Pay/isPay";            //检查订单是否支付

    /**
     * Hands the context to BaseApi, which supplies the equipment field and the post method used by
     * every call here.
     */
    public MallApi(Context context) {
        super(context);
    }

    /**
     * 商城分类列表
     * @param loginToken            用户token
     * @param pageNum               第几页
     * @param numPerPage            每页数量
     */
    public String mallCategoryList(String loginToken, int pageNum, int numPerPage) throws HTTPException {
        // A new map per call means no request state is shared between calls; as in every method
        // here, equipment and token go first and the raw body is returned for the caller to parse.
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Paging values travel as decimal strings, e.g. pageNum 2 and numPerPage 20 become "2" and
        // "20".
        params.put("page", String.valueOf(pageNum));
        params.put("num", String.valueOf(numPerPage));
        return post(MALL_CATEGORY_API, params).body.toString();
    }

    /**
     * 商品列表
     * @param loginToken            用户token
     * @param categoryId            分类ID 没有的话传0
     * @param pageNum               第几页
     * @param numPerPage            每页数量
     * @param sort                  商品排序字段
     * @param order                 排序方式
     */
    public String goodsList(String loginToken, int categoryId, int pageNum, int numPerPage, String sort
            , String order) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Per the doc, callers pass 0 for "no category"; any value of 0 or below drops the key, so
        // the request carries no categoryId at all rather than "0".
        if (categoryId > 0) params.put("categoryId", String.valueOf(categoryId));
        params.put("page", String.valueOf(pageNum));
        params.put("num", String.valueOf(numPerPage));
        // Sort field and direction are sent only when Strings.isEmpty says they are not empty,
        // letting the server fall back to its own ordering.
        if (!Strings.isEmpty(sort)) params.put("sort", sort);
        if (!Strings.isEmpty(order)) params.put("order", order);
        return post(MALL_GOODS_API, params).body.toString();
    }

    /**
     * 商品详情
     * @param loginToken            用户token
     * @param storeId               门店id
     * @param goodsId               商品id
     */
    public String goodsDetail(String loginToken, int storeId, int goodsId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // storeId is sent even when it is 0, while goodsId is dropped unless it is positive.
        params.put("storeId", String.valueOf(storeId));
        if (goodsId > 0) params.put("goodsId", String.valueOf(goodsId));
        return post(MALL_GOODS_DETAIL_API, params).body.toString();
    }

    /**
     * 门店商品备货清单
     * @param loginToken            用户token
     * @param cityId                城市id
     * @param goodsId               商品id
     */
    public String storeStock(String loginToken, int cityId, int goodsId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // As with goodsDetail, the city is always sent and the goods filter only when goodsId is
        // above 0.
        params.put("cityId", String.valueOf(cityId));
        if (goodsId > 0) params.put("goodsId", String.valueOf(goodsId));
        return post(MALL_STORE_STOCK_LIST_API, params).body.toString();
    }

    /**
     * 用户地址簿列表
     * @param loginToken            用户token
     */
    public String myAddressList(String loginToken) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        // Only the session identifies whose address book is listed; there is no paging here.
        params.put("equipment", equipment);
        params.put("token", loginToken);
        return post(MY_ADDRESS_LIST_API, params).body.toString();
    }

    /**
     *  新增地址簿
     * @param loginToken            用户token
     * @param name                  收货人姓名
     * @param tel                   收货人手机号
     * @param provinceId            省份id
     * @param cityId                城市id
     * @param areaId                区id
     * @param address               详细地址
     */
    public String addAddressList(String loginToken, String name, String tel, int provinceId, int cityId, int areaId, String address) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("name", name);
        params.put("tel", tel);
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        // A district of 0 or below is omitted when adding, so an address with only province and
        // city posts no areaId key.
        if (areaId > 0) params.put("areaId", String.valueOf(areaId));
        params.put("address", address);
        return post(ADD_ADDRESS_LIST_API, params).body.toString();
    }

    /**
     *  编辑地址簿
     * @param loginToken            用户token
     * @param addressBookId         地址簿Id
     * @param name                  收货人姓名
     * @param tel                   收货人手机号
     * @param provinceId            省份id
     * @param cityId                城市id
     * @param areaId                区id
     * @param address               详细地址
     */
    public String editAddressList(String loginToken, int addressBookId, String name, String tel, int provinceId, int cityId, int areaId, String address) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Names the address book row being replaced; the remaining fields are the same as
        // addAddressList.
        params.put("addressBookId", String.valueOf(addressBookId));
        params.put("name", name);
        params.put("tel", tel);
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        // Unlike addAddressList, edit always sends areaId, so 0 goes out as the string "0" instead
        // of being left out.
        params.put("areaId", String.valueOf(areaId));
        params.put("address", address);
        return post(EDIT_ADDRESS_LIST_API, params).body.toString();
    }

    /**
     *  删除地址簿
     * @param loginToken            用户token
     * @param addressBookId         地址簿Id
     */
    public String delAddressList(String loginToken, int addressBookId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Only the row id and the session are sent; no other address fields are needed to delete.
        params.put("addressBookId", String.valueOf(addressBookId));
        return post(DEL_ADDRESS_LIST_API, params).body.toString();
    }

    /**
     *  下单
     * @param loginToken            用户token
     * @param goodsId               商品Id
     * @param quantity              数量
     * @param payMethod             支付方式   0支付宝 1微信  2模拟币支付 必填
     * @param receive               领取方式  0物流配送 1门店自提
     * @param storeId               门店id
     * @param addressBookId         地址簿Id  领取方式为物流配送时必填
     */
    public String createOrder(String loginToken, int goodsId, int quantity, int payMethod, String receive, int storeId, int addressBookId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Every order field is sent unconditionally, including addressBookId when receive is "1"
        // (store pickup), so 0 is sent as "0"; payMethod uses the doc's codes 0, 1 and 2.
        params.put("goodsId", String.valueOf(goodsId));
        params.put("quantity",String.valueOf(quantity));
        params.put("payMethod", String.valueOf(payMethod));
        params.put("receive", receive);
        params.put("storeId", String.valueOf(storeId));
        params.put("addressBookId", String.valueOf(addressBookId));
        return post(CREATE_ORDER_API, params).body.toString();
    }

    /**
     * 我的订单 订单列表
     * @param loginToken            用户token
     * @param receive               0物流配送  1门店自提
     * @param pageNum               第几页
     * @param numPerPage            每页数量
     */
    public String myOrders(String loginToken, String receive, int pageNum, int numPerPage) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // receive is already a String, so String.valueOf passes it through unchanged, except that
        // null becomes the text "null"; createOrder puts receive directly instead.
        params.put("receive", String.valueOf(receive));
        params.put("page", String.valueOf(pageNum));
        params.put("num", String.valueOf(numPerPage));

        return post(MY_ORDER_API, params).body.toString();
    }

    /**
     *  物流信息查询
     * @param loginToken            用户token
     * @param orderId               订单id
     */
    public String orderExpressInfo(String loginToken, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // The order id is passed through as text and is not converted from a number.
        params.put("orderId", orderId);
        return post(ORDER_EXPRESS_INFO_API, params).body.toString();
    }

    /**
     * 检查订单是否支付
     * @param loginToken            用户token
     * @param type                  限制支付方式 1支付宝 2 微信 3 模拟币
     * @param orderId               订单id
     */
    public String orderIsPay(String loginToken, String type, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Per the doc, type uses codes 1, 2 and 3, which are one higher than createOrder's
        // payMethod codes 0, 1 and 2, so payMethod 1 must be sent here as "2".
        params.put("type", type);
        params.put("orderId", orderId);
        return post(ORDER_IS_PAY, params).body.toString();
    }

}
