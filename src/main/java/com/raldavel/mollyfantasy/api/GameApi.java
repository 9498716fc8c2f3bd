/*
 * Wraps the game endpoints of the app server: category and game lists, details, play triggers, the
 * caller's and friends' games, tasks, gifts and download counts. Every method builds a form map
 * holding the inherited equipment value plus its own fields, sends it with the inherited post and
 * returns the response body as text, leaving parsing to the caller. Calls that take a token send
 * it; the category, list, detail and download-count calls send none.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;
import org.droidparts.util.Strings;

public class GameApi extends BaseApi{

	/**
	 * Base path shared by every endpoint constant below except the download-count one, which
	 * spells out its own path.
	 */
	public static final String GAME_API_PATH = "https://app-server.example/mainApi.php/" + "game";
	
	public static final String GAME_CATEGORY_API = 
			GAME_API_PATH + "/getCategoryList";
	
	public static final String GAME_LIST_API =
			GAME_API_PATH + "/getList";
	
	public static final String GAME_DETAIL_API = 
			GAME_API_PATH + "/getDetail";
	
	public static final String GAME_TRIGGER_PLAY_API = 
			GAME_API_PATH + "/triggerPlay";
	
	public static final String MY_GAME_LIST_API =
			GAME_API_PATH + "/getMyGameList";
	
	public static final String MY_FREND_GAME_API =
			GAME_API_PATH + "/getMyFriendGameList";
	
	public static final String GAME_TASK_API = 
			GAME_API_PATH + "/getTaskList";
	
	public static final String GAME_GIFT_LIST_API =
			GAME_API_PATH + "/getGiftList";
	
	public static final String RECEIVE_GIFT_API =
			GAME_API_PATH + "/receiveGift";
	
	public static final String MY_GAME_GIFT_API = 
			GAME_API_PATH + "/getMyGiftList";

	public static final String ADD_GAME_DOWNLOAD_COUNT = "https://app-server.example/mainApi.php/" + "game/" + "/downloadCount";


	public GameApi(Context context) {
		super(context);
	}

	/**
	 * Pages through categories without a token; page and num go as decimal text, so page 1 and num
	 * 20 become "1" and "20".
	 */
	public String getGameCategory(int page, int num) throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("page",String.valueOf(page));
		params.put("num",String.valueOf(num));
		
		String response = post(GAME_CATEGORY_API, params).body.toString();
		return response;
	}
	
	/**
	 * The only filtered query in this class: os is fixed to android here, unlike the my-list calls
	 * that take os from the caller, and the optional filters are added only when set. For example,
	 * getGameList(0, true, "", 2, 10, 1) sends equipment, os=android, isRec=1, page=2, num=10 and
	 * sort=1, with no categoryId or keyword field.
	 */
	public String getGameList(int categoryId, boolean isRec, String keyword, int page, int num,
                              int sort) throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("os", "android");
		// A categoryId of zero or below leaves the field out instead of sending it, so no category
		// filter reaches the server.
		if(categoryId>0){
			params.put("categoryId", String.valueOf(categoryId));
		}
		// An empty keyword is left out entirely rather than sent as a blank field.
		if(Strings.isNotEmpty(keyword)){
			params.put("keyword",keyword);
		}
		// The flag is sent as "1" or "0", not as true or false.
		params.put("isRec",isRec?"1":"0");
		params.put("page",String.valueOf(page));
		params.put("num",String.valueOf(num));
		params.put("sort",String.valueOf(sort));
		String response = post(GAME_LIST_API, params).body.toString();
		return response;
	}
	
	/**
	 * gameId is passed through as given, with no token.
	 */
	public String getGameDetail(String gameId) throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("gameId",gameId);
		String response = post(GAME_DETAIL_API, params).body.toString();
		return response;
	}
	
	/**
	 * Sends both the token and the gameId.
	 */
	public String triggerPlay(String token, String gameId)throws HTTPException{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token",token);
		params.put("gameId", gameId);
		
		String response = post(GAME_TRIGGER_PLAY_API, params).body.toString();
		return response;
	}
	
	/**
	 * The caller chooses os here; myFrendGames and gameTasks send the same four fields and differ
	 * only in endpoint.
	 */
	public String myGameList(String token, String os, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("os", os);
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		
		String response = post(MY_GAME_LIST_API, params).body.toString();
		return response;
	}
	
	public String myFrendGames(String token, String os, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("os", os);
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		
		String response = post(MY_FREND_GAME_API, params).body.toString();
		return response;
	}

	public String gameTasks(String token, String os, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("os", os);
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		
		String response = post(GAME_TASK_API, params).body.toString();
		return response;
	}
	
	/**
	 * Gift lists page with page and num but send no os field, unlike the game lists above.
	 */
	public String gameGifts(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		
		String response = post(GAME_GIFT_LIST_API, params).body.toString();
		return response;
	}
	
	/**
	 * Sends the single gift id as decimal text together with the token.
	 */
	public String receiveGift(String token, int gameGiftId)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("gameGiftId", String.valueOf(gameGiftId));
		
		String response = post(RECEIVE_GIFT_API, params).body.toString();
		return response;
	}
	
	public String myGameGifts(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		
		String response = post(MY_GAME_GIFT_API, params).body.toString();
		return response;
	}

	/**
	 * 增加下载量
	 * */
	public String addGameDownloadCount(String gameId)
			throws HTTPException {
		// Only equipment and gameId are sent, so the count is not tied to any token.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("gameId", gameId);

		String response = post(ADD_GAME_DOWNLOAD_COUNT, params).body.toString();
		return response;
	}
}
