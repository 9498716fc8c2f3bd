/*
 * Wraps four egg endpoints as form POSTs. Each sends the inherited equipment value, and the calls
 * that need them add the token, the store id, the egg kind and the blow count. Each method returns
 * the raw reply body as text and leaves parsing to the caller. HTTP failures surface as
 * HTTPException.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

/**
 * Smashing golden eggs: "store" methods go to the business API and "platform" methods to the main
 * API. egg is 1 gold, 2 silver, 3 copper, 4 colour; count is the number of hammer blows.
 */
public class EggApi extends BaseApi {

	/**
	 * Store paths are built on SERVER_HOST plus the business API script.
	 */
	public static final String STORE_EGG_PATH = SERVER_HOST + "/businessApi.php" + "/egg";
	public static final String STORE_CONSUME_SCORES_API = STORE_EGG_PATH + "/getConsumeScores";
	public static final String STORE_SMASH_API = STORE_EGG_PATH + "/smash";

	/**
	 * Platform paths use the main API script instead, with the same method names.
	 */
	public static final String PLATFORM_EGG_PATH = SERVER_HOST + "/mainApi.php" + "/egg";
	public static final String PLATFORM_CONSUME_SCORES_API = PLATFORM_EGG_PATH + "/getConsumeScores";
	public static final String PLATFORM_SMASH_API = PLATFORM_EGG_PATH + "/smash";

	public EggApi(Context ctx) {
		super(ctx);
	}

	/**
	 * Asks how many points one smash costs in the given store.
	 */
	public String storeConsumeScores(String token, int storeId) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("storeId", String.valueOf(storeId));
		return post(STORE_CONSUME_SCORES_API, params).body.toString();
	}

	/**
	 * egg and count are sent as decimal strings, e.g. egg 1 with count 3 posts "1" and "3".
	 */
	public String smashStoreEgg(String token, int storeId, int egg, int count) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("storeId", String.valueOf(storeId));
		params.put("egg", String.valueOf(egg));
		params.put("count", String.valueOf(count));
		return post(STORE_SMASH_API, params).body.toString();
	}

	/**
	 * Sends only equipment, with no token or store, so it can be called before sign-in.
	 */
	public String platformConsumeScores() throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		return post(PLATFORM_CONSUME_SCORES_API, params).body.toString();
	}

	/**
	 * Same as the store smash but without storeId, and it goes to the main API.
	 */
	public String smashPlatformEgg(String token, int egg, int count) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("egg", String.valueOf(egg));
		params.put("count", String.valueOf(count));
		return post(PLATFORM_SMASH_API, params).body.toString();
	}
}
