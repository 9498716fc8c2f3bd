/*
 * Client for the member, points, game-coin, goods and draw endpoints. Each method fills a HashMap
 * of form fields, always including the inherited equipment value and usually the session token. It
 * posts the map through the inherited post and returns the response body as a string for the
 * caller to parse. Every password argument is passed through MD5Util.Encrypt before it goes into a
 * form. Integer and boolean arguments are turned into strings here because every form value is a
 * String. uploadAvatar is the one method that bypasses post and builds its own multipart request.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import com.raldavel.mollyfantasy.util.MD5Util;

import java.io.File;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.droidparts.net.http.HTTPException;

public class ServerApi extends BaseApi {
    /**
     * The SMS and login endpoints are full URLs of their own. Most other constants append a suffix
     * to one of the base paths, so editing a base path moves every endpoint derived from it.
     */
    public static final String SEND_SMS_CODE = "https://api.service-host.example/commonApi.php/Sms/sendAuthCode";
    public static final String LOGIN_API = "https://api.service-host.example/mainApi.php/member/login";
    public static final String MEMBER_API_PATH = "https://api.service-host.example/mainApi.php/member";
    public static final String REGISTER_API = MEMBER_API_PATH + "/register";
    public static final String MEMBER_INFO_API = MEMBER_API_PATH + "/getInfo";
    public static final String UPLOAD_AVATAR_API = MEMBER_API_PATH + "/uploadAvatar";
    public static final String MEMBER_INFO_EDIT_API = MEMBER_API_PATH + "/editInfo";
    public static final String SEND_FORGOT_SMS_CODE = MEMBER_API_PATH + "/sendForgetSmsAuthCode";
    public static final String FORGOT_PASSWORD_API = MEMBER_API_PATH + "/setNewPassword";
    public static final String EDIT_MOBILE_API = MEMBER_API_PATH + "/editMobile";
    public static final String EDIT_EMAIL_API = MEMBER_API_PATH + "/editEmail";
    public static final String EDIT_PASSWORD_API = MEMBER_API_PATH + "/editPassword";
    public static final String UNREAD_MESSAGE_COUNT = MEMBER_API_PATH + "/unReadCount";


    public static final String INTEGRAL_API_PATH = "https://api.service-host.example/mainApi.php/integral";
    public static final String PLATFORM_INTEGRAL_LOG_API = INTEGRAL_API_PATH + "/platformLog";
    public static final String STORE_INTEGRAL_LOG_API = INTEGRAL_API_PATH + "/storeLog";


    public static final String GAME_MONEY_API_PATH = "https://api.service-host.example/mainApi.php/gameCoin";
    public static final String GAME_MONEY_LOG_API = GAME_MONEY_API_PATH + "/log";
    public static final String RECHARGE_GAME_MONEY_API = GAME_MONEY_API_PATH + "/recharge";

    /**
     * The goods calls use the business API, while the platform draw endpoints further down use the
     * main API. MY_LOTTERY_API and MY_PLATFORM_LOTTERY_API share the getMyDraw suffix but use
     * different bases.
     */
    public static final String PACKAGE_API_PATH = "https://api.service-host.example/businessApi.php/goods";
    public static final String PACKAGE_LIST_API = PACKAGE_API_PATH + "/getList";
    public static final String PACKAGE_DETAIL_API = PACKAGE_API_PATH + "/getDetail";
    public static final String BUY_PACKAGE_API = PACKAGE_API_PATH + "/createOrder";

    public static final String MY_PACKAGE_API = PACKAGE_API_PATH + "/getGoodsOrderList";
    public static final String MY_COUPON_API = PACKAGE_API_PATH + "/getMyCoupons";
    public static final String MY_LOTTERY_API = "https://api.service-host.example/businessApi.php/draw/getMyDraw";
    public static final String MY_PLATFORM_LOTTERY_API = "https://api.service-host.example/mainApi.php/draw/getMyDraw";

    public static final String SUBMIT_PLATFORM_LOTTERY_ADDRESS = "https://api.service-host.example/mainApi.php/draw/submitAddress";
    public static final String PLATFORM_LOTTERY_ADDRESS = "https://api.service-host.example/mainApi.php/draw/getAddress";

    public ServerApi(Context context) {
        super(context);
    }

    public String sendSms(String mobile) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("mobile", mobile);
        return super.post(SEND_SMS_CODE, params).body.toString();
    }

    /**
     * The account argument is sent under the key mobile, and the form carries MD5Util.Encrypt's
     * output instead of the raw password. pushKey is put into the map as given, so a null pushKey
     * reaches post as a null value.
     */
    public String login(String account, String password, String pushKey) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("mobile", account);
        params.put("password", MD5Util.Encrypt(password, ""));
        params.put("pushKey", pushKey);
        return super.post(LOGIN_API, params).body.toString();
    }

    /**
     * Same fields as login plus smsAuthCode. The password goes through the same MD5Util.Encrypt
     * call used in login.
     */
    public String register(String account, String password, String smsCode, String pushKey) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("mobile", account);
        params.put("smsAuthCode", smsCode);
        params.put("password", MD5Util.Encrypt(password, ""));
        params.put("pushKey", pushKey);
        return super.post(REGISTER_API, params).body.toString();
    }

    /**
     * Sends the same two fields as sendSms, but to the member path's forgot-password code endpoint
     * instead of the common SMS endpoint.
     */
    public String sendForgotSmsCode(String mobile) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("mobile", mobile);
        return super.post(SEND_FORGOT_SMS_CODE, params).body.toString();
    }

    /**
     * The count is requested for one store, and its int id is sent as decimal text.
     */
    public String unReadMessageCount(String token, int storeId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        return super.post(UNREAD_MESSAGE_COUNT, params).body.toString();
    }
    /**
     * Unlike login and register, the identifier goes under the key account. Only the new password
     * is encoded with MD5Util.Encrypt.
     */
    public String forgotPassword(String account, String smsCode, String newPassword) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("account", account);
        params.put("smsAuthCode", smsCode);
        params.put("password", MD5Util.Encrypt(newPassword, ""));
        return super.post(FORGOT_PASSWORD_API, params).body.toString();
    }

    public String getMemberInfo(String token) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        return super.post(MEMBER_INFO_API, params).body.toString();
    }

    /**
     * All three region ids are primitive ints sent as decimal text, so a caller with no selection
     * must still pass some int. The third level goes under the key countryId.
     */
    public String editMemberInfo(String token, String nickname, int provinceId, int cityId, int countryId, String address) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("nickname", nickname);
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("countryId", String.valueOf(countryId));
        params.put("address", address);
        return super.post(MEMBER_INFO_EDIT_API, params).body.toString();
    }

    /**
     * Both the old and the new password are encoded with MD5Util.Encrypt before posting, the same
     * encoding used at login.
     */
    public String editPassword(String token, String oldPassword, String newPassword) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("oldPassword", MD5Util.Encrypt(oldPassword, ""));
        params.put("newPassword", MD5Util.Encrypt(newPassword, ""));
        return super.post(EDIT_PASSWORD_API, params).body.toString();
    }


    /**
     * Codes for both numbers are required: oldSmsAuthCode for the current mobile and
     * newSmsAuthCode for the replacement.
     */
    public String editMobile(String token, String oldMobile, String oldSmsCode, String newMobile, String newSmsCode) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("oldMobile", oldMobile);
        params.put("oldSmsAuthCode", oldSmsCode);
        params.put("newMobile", newMobile);
        params.put("newSmsAuthCode", newSmsCode);
        return super.post(EDIT_MOBILE_API, params).body.toString();
    }

    /**
     * The only verification field sent is smsAuthCode, alongside the token and the new address.
     */
    public String editEmail(String token, String smsAuthCode, String newEmail) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("smsAuthCode", smsAuthCode);
        params.put("newEmail", newEmail);
        return super.post(EDIT_EMAIL_API, params).body.toString();
    }

    /**
     * Builds its own multipart POST instead of using post, because the image file must travel as a
     * binary part alongside equipment and token.
     */
    public String uploadAvatar(String token, String imagePath) throws HTTPException {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            HttpPost httppost = new HttpPost(UPLOAD_AVATAR_API);
            MultipartEntity mpEntity = new MultipartEntity();
            ContentBody cbFile = new FileBody(new File(imagePath));
            // Unlike the image feedback in PublicApi, these text parts have no explicit charset,
            // so StringBody's default applies.
            mpEntity.addPart("equipment", new StringBody(equipment));
            mpEntity.addPart("token", new StringBody(token));
            mpEntity.addPart("image", cbFile);
            httppost.setEntity(mpEntity);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            StatusLine sl = response.getStatusLine();
            String jsonResult = "";
            // Any status other than 200 throws an HTTPException with that code. The catch below
            // wraps it in a new HTTPException, like every other failure in this block.
            if (sl.getStatusCode() == 200) {
                jsonResult = EntityUtils.toString(resEntity, "utf-8");
            } else {
                throw new HTTPException(response.getStatusLine().getStatusCode(), "请求服务器异常");
            }
            return jsonResult;
        } catch (Exception ex) {
            throw new HTTPException(ex);
        }

    }

    /**
     * Paging is driven by the caller. page and num are sent as given, for example page 2 with num
     * 20, with no bounds checking here.
     */
    public String getPlatformIntegralLog(String token, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(PLATFORM_INTEGRAL_LOG_API, params).body.toString();
    }

    /**
     * Same paging fields as the platform log, narrowed to one store by storeId.
     */
    public String getStoreIntegralLog(String token, int storeId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(STORE_INTEGRAL_LOG_API, params).body.toString();
    }

    /**
     * Same paging fields as the platform points log, sent to the game-coin log endpoint.
     */
    public String getGameMoneyLog(String token, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(GAME_MONEY_LOG_API, params).body.toString();
    }

    /**
     * coin is sent as decimal text with no sign or range check, so a zero or negative value is
     * forwarded unchanged.
     */
    public String rechargeGameMoney(String token, int coin) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("coin", String.valueOf(coin));
        return super.post(RECHARGE_GAME_MONEY_API, params).body.toString();
    }

    /**
     * isSeckill is encoded as "1" for true and "0" for false. sort is passed through as its int
     * value with no mapping here.
     */
    public String getPackageList(String token, int storeId, boolean isSeckill, int page, int num, int sort) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("isSeckill", isSeckill ? "1" : "0");
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("sort", String.valueOf(sort));
        return super.post(PACKAGE_LIST_API, params).body.toString();
    }

    /**
     * The package id goes under the form key goodsId. isSeckill uses the same "1"/"0" encoding as
     * getPackageList.
     */
    public String packageDetail(String token, int packageId, boolean isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("goodsId", String.valueOf(packageId));
        params.put("isSeckill", isSeckill ? "1" : "0");
        return super.post(PACKAGE_DETAIL_API, params).body.toString();
    }

    /**
     * Here isSeckill is already an int and is sent as its decimal text. To match the list and
     * detail calls, callers must pass 1 or 0 themselves: true there corresponds to 1 here.
     */
    public String buyPackage(String token, int packageId, int num, int isSeckill) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("goodsId", String.valueOf(packageId));
        params.put("num", String.valueOf(num));
        params.put("isSeckill", String.valueOf(isSeckill));
        return super.post(BUY_PACKAGE_API, params).body.toString();
    }

    /**
     * The paging and sort fields mirror getPackageList, without isSeckill.
     */
    public String myPackages(String token, int storeId, int page, int num, int sort) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("sort", String.valueOf(sort));
        return super.post(MY_PACKAGE_API, params).body.toString();
    }

    /**
     * Scoped to one store like myLottery; both send storeId, page and num.
     */
    public String myCoupons(String token, int storeId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(MY_COUPON_API, params).body.toString();
    }

    /**
     * Store draws use the business API path. myPlatformLottery is the variant without a store, on
     * the main API.
     */
    public String myLottery(String token, int storeId, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("storeId", String.valueOf(storeId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(MY_LOTTERY_API, params).body.toString();
    }

    public String myPlatformLottery(String token, int page, int num) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        return super.post(MY_PLATFORM_LOTTERY_API, params).body.toString();
    }

    /**
     * orderId is a String here and is passed through unchanged. The third region level uses the
     * key areaId, unlike countryId in editMemberInfo.
     */
    public String submitPlatformLotteryAddress(String token, String orderId, int provinceId, int cityId, int areaId,String address,String mobile,String consignee) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("orderId", orderId);
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("consignee", consignee);
        return super.post(SUBMIT_PLATFORM_LOTTERY_ADDRESS, params).body.toString();
    }
    /**
     * Reads back the address for one orderId, using the same equipment, token and orderId keys as
     * the submit call.
     */
    public String getPlatfromLotteryAddress(String token, String orderId) throws HTTPException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("equipment", equipment);
        params.put("token", token);
        params.put("orderId", orderId);
        return super.post(PLATFORM_LOTTERY_ADDRESS, params).body.toString();
    }


}
