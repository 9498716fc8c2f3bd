/*
 * Wraps the article endpoints as two parallel families, platform under mainApi.php/yybArticle and
 * store under businessApi.php/storeArticle, each with list, detail and share calls. Every method
 * fills a form parameter map that always includes the device's equipment id, sends it with the
 * inherited post, and returns the response body as a string. Int arguments are sent as decimal
 * strings; HTTP failures propagate as HTTPException to the caller.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.droidparts.net.http.HTTPException;

public class ArticleApi extends BaseApi {

	/**
	 * Store article endpoints, built by appending action names to the store base path.
	 */
	public static final String STORE_INFORMATION_PATH = SERVER_HOST + "/businessApi.php"+ "/storeArticle";
	public static final String STORE_INFORMATION_LIST_API = STORE_INFORMATION_PATH + "/getList";
	public static final String STORE_INFORMATION_DETAIL_API = STORE_INFORMATION_PATH + "/getDetail";
	public static final String STORE_INFORMATION_SHARE = STORE_INFORMATION_PATH+"/share";
	
	/**
	 * Platform article endpoints, same actions as the store ones under a different script and
	 * path.
	 */
	public static final String YYB_INFORMATION_PATH = SERVER_HOST + "/mainApi.php"+ "/yybArticle";
	public static final String YYB_INFORMATION_LIST_API = YYB_INFORMATION_PATH + "/getList";
	public static final String YYB_INFORMATION_DETAIL_API = YYB_INFORMATION_PATH + "/getDetail";
	public static final String YYB_INFORMATION_SHARE = YYB_INFORMATION_PATH+"/share";
	
	/**
	 * BaseApi's constructor sets the shared equipment value that every request here sends.
	 */
	public ArticleApi(Context ctx) {
		super(ctx);
	}

	/**
	 * page and num are passed straight through, so paging rules are decided by the server.
	 */
	public String platformInformationList(int categoryId,int page,int num)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("categoryId", String.valueOf(categoryId));
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		return post(YYB_INFORMATION_LIST_API,params).body.toString();
	}
	
	public String platformInformationDetail(int articleId)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("articleId", String.valueOf(articleId));
		return post(YYB_INFORMATION_DETAIL_API,params).body.toString();
	}
	
	/**
	 * Share is the only platform call that sends a token.
	 */
	public String platformInformationShare(String token,int articleId)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("articleId", String.valueOf(articleId));
		return post(YYB_INFORMATION_SHARE,params).body.toString();
	}
	
	/**
	 * Posts categoryId, storeId, page and num.
	 */
	public String storeInformationList(int categoryId,int storeId,int page,int num)throws HTTPException{
		// Differs from platformInformationList only by the extra storeId and the store endpoint.
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("categoryId", String.valueOf(categoryId));
		params.put("storeId", String.valueOf(storeId));
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		return post(STORE_INFORMATION_LIST_API,params).body.toString();
	}
	
	public String storeInformationDetail(int articleId)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("articleId", String.valueOf(articleId));
		return post(STORE_INFORMATION_DETAIL_API,params).body.toString();
	}
	
	/**
	 * Same parameters as platformInformationShare, sent to the store share endpoint.
	 */
	public String storeInformationShare(String token,int articleId)throws HTTPException{
		Map<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("articleId", String.valueOf(articleId));
		return post(STORE_INFORMATION_SHARE,params).body.toString();
	}
	
}
