/*
 * Wraps the business API's QR endpoints. The four create calls post a token and an orderId through
 * postOrder, and scan and confirm post a token and a key through postKey. Each returns the reply
 * body as text, and HTTP errors surface as HTTPException.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

/**
 * Exchange QR codes of the stores: the create calls return the key that the QR code shows; scan
 * and confirm send a key read from a code.
 */
public class QrApi extends BaseApi {

	/**
	 * All QR endpoints live under the business API script on SERVER_HOST.
	 */
	public static final String QR_API_PATH = SERVER_HOST + "/businessApi.php" + "/qrcode";
	public static final String CREATE_COUPON_API = QR_API_PATH + "/createCoupon";
	public static final String CREATE_GIFT_API = QR_API_PATH + "/createGift";
	public static final String CREATE_GOODS_API = QR_API_PATH + "/createGoods";
	public static final String CREATE_PRIZE_API = QR_API_PATH + "/createPrize";
	public static final String SCAN_API = QR_API_PATH + "/scan";
	public static final String CONFIRM_API = QR_API_PATH + "/confirm";

	public QrApi(Context ctx) {
		super(ctx);
	}

	public String createStoreCoupon(String token, String orderId) throws HTTPException {
		return postOrder(CREATE_COUPON_API, token, orderId);
	}

	public String createStoreGift(String token, String orderId) throws HTTPException {
		return postOrder(CREATE_GIFT_API, token, orderId);
	}

	public String createStoreGoods(String token, String orderId) throws HTTPException {
		return postOrder(CREATE_GOODS_API, token, orderId);
	}

	/**
	 * createPrize shares postOrder with the other create calls; only the endpoint differs.
	 */
	public String createPrize(String token, String orderId) throws HTTPException {
		return postOrder(CREATE_PRIZE_API, token, orderId);
	}

	/**
	 * scan and confirm take the key read from a QR code.
	 */
	public String scan(String token, String key) throws HTTPException {
		return postKey(SCAN_API, token, key);
	}

	public String confirm(String token, String key) throws HTTPException {
		return postKey(CONFIRM_API, token, key);
	}

	/**
	 * Every order request carries the inherited equipment value, the token and the orderId.
	 */
	private String postOrder(String url, String token, String orderId) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("orderId", orderId);
		// The body is returned unparsed; the caller decodes it.
		return post(url, params).body.toString();
	}

	/**
	 * Same form as postOrder, with the scanned key in place of orderId.
	 */
	private String postKey(String url, String token, String key) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("key", key);
		return post(url, params).body.toString();
	}
}
