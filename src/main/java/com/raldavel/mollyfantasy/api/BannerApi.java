/*
 * Fetches banner data from the main API: a banner list for one store and the detail of one banner.
 * Both post the equipment id plus int parameters as decimal strings and return the raw response
 * body.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.droidparts.net.http.HTTPException;

public class BannerApi extends BaseApi {

	public static final String BANNER_API_PATH = SERVER_HOST + "/mainApi.php"+ "/banner";
	public static final String BANNER_LIST_API = BANNER_API_PATH + "/getList";
	public static final String BANNER_DETAIL_API = BANNER_API_PATH + "/getDetail";
	
	public BannerApi(Context ctx) {
		super(ctx);
	}

	/**
	 * storeId selects which store's banners the server lists.
	 */
	public String banners(int storeId)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("storeId", String.valueOf(storeId));
		return post(BANNER_LIST_API,params).body.toString();
	}
	
	/**
	 * source is sent as a plain integer code alongside the banner id.
	 */
	public String bannerDetail(int bannerId,int source)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("bannerId", String.valueOf(bannerId));
		params.put("source", String.valueOf(source));
		return post(BANNER_DETAIL_API,params).body.toString();
	}
}
