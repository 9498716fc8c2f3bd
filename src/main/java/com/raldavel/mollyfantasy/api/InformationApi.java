/*
 * Fetches article lists and single articles from the app server without a token. Both methods put
 * the inherited equipment value and their own fields into a form map, send it with the inherited
 * post and return the response body as text.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class InformationApi extends BaseApi{
	
	public static final String INFORMATION_PATH = "https://app-server.example/mainApi.php/" + "article";
	
	public static final String INFORMATION_LIST_API = 
			INFORMATION_PATH + "/getList";
	
	
	public static final String INFORMATION_DETAIL_API = 
			INFORMATION_PATH + "/getDetail";
	
	
	
	
	public InformationApi(Context context) {
		super(context);
	}

	/**
	 * categoryId and storeId are always sent, even when zero, unlike GameApi.getGameList, which
	 * drops a categoryId of zero or below.
	 */
	public String informationList(int categoryId, int storeId, int page, int num)throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("storeId", String.valueOf(storeId));
		params.put("categoryId", String.valueOf(categoryId));
		params.put("page",String.valueOf(page));
		params.put("num",String.valueOf(num));
		
		String response = post(INFORMATION_LIST_API, params).body.toString();
		return response;
	}
	
	/**
	 * The id is sent as decimal text next to equipment; nothing else is added.
	 */
	public String informationDetail(int id)throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("id", String.valueOf(id));
		
		String response = post(INFORMATION_DETAIL_API, params).body.toString();
		return response;
	}

}
