/*
 * Wraps three exchange endpoints on the app server: one posts an item type and id to the create
 * path, and the other two post a code to the refreshState and confirm paths. Each method fills a
 * form map with the inherited equipment value and the caller's token, sends it through the
 * inherited post, and returns the response body as text for the caller to parse.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class ExchangeApi extends BaseApi {

	public static final String EXCHANGE_API_PATH = "https://app-server.example/mainApi.php/" + "exchange";

	public static final String CREATE_API = EXCHANGE_API_PATH + "/create";

	public static final String REFRESH_STATE_API = EXCHANGE_API_PATH + "/refreshState";
	
	public static final String CONFIRM_EXCHANGE_API = EXCHANGE_API_PATH + "/confirm";

	public ExchangeApi(Context context) {
		super(context);
	}

	/**
	 * The id goes out as its decimal text, so id 42 is sent as "42"; type is passed through
	 * unchanged.
	 */
	public String createExchangeCode(String token, String type, int id)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("type", type);
		params.put("id", String.valueOf(id));

		return post(CREATE_API, params).body.toString();
	}
	
	public String refreshExchangeState(String token, String code)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("code", code);

		return post(REFRESH_STATE_API, params).body.toString();
	}
	
	/**
	 * Sends exactly the same fields as refreshExchangeState; only the endpoint differs.
	 */
	public String confirmExchange(String token, String code)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("code", code);

		return post(CONFIRM_EXCHANGE_API, params).body.toString();
	}
}
