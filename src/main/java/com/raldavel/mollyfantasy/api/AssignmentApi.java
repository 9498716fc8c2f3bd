/*
 * Wraps the assignment endpoints: scene activity listing and detail, online and on-site
 * attendance, share triggering and state, extension link and users, and assignment scores. Each
 * method builds a form parameter map beginning with the device's equipment id, usually adds the
 * caller's token and a store id, posts it to one fixed URL and returns the response body as a
 * string. Callers get HTTPException on HTTP failure and must parse the returned text themselves.
 * No method holds state beyond what BaseApi provides, so calls can be made in any order.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.droidparts.net.http.HTTPException;

public class AssignmentApi extends BaseApi {

	/**
	 * All assignment URLs share this prefix, so changing it moves every endpoint together.
	 */
	public static final String ASSIGNMENT_API_PATH = SERVER_HOST + "/businessApi.php"+ "/assignment";
	public static final String ACTIVITY_LIST_API = ASSIGNMENT_API_PATH + "/getActivityList";
	public static final String ACTIVITY_DETAIL_API = ASSIGNMENT_API_PATH + "/getActivityDetail";
	public static final String TRIGGER_ONLINE_ATTENDANCE_API = ASSIGNMENT_API_PATH + "/triggerOnlineAttendance";
	public static final String ONLINE_ATTENDANCE_LIST_API = ASSIGNMENT_API_PATH + "/getOnlineAttendanceList";
	public static final String ONSITE_ATTENDANCE_LIST_API = ASSIGNMENT_API_PATH + "/getOnSiteAttendanceList";
	public static final String TRIGGER_SHARE_API = ASSIGNMENT_API_PATH + "/triggerShare";
	public static final String TODAY_SHARE_STATE_API = ASSIGNMENT_API_PATH + "/getTodayShareState";
	public static final String MY_RECOMMEND_LINK = ASSIGNMENT_API_PATH + "/getMyExtensionLink";
	public static final String MY_RECOMMEND_USER = ASSIGNMENT_API_PATH + "/getMyExtensionUser";
	public static final String TASK_SCORE_API = ASSIGNMENT_API_PATH + "/getAssignmentScores";
	
	public AssignmentApi(Context ctx) {
		super(ctx);
	}

	/**
	 * sort is sent as an integer code whose meaning is defined by the server.
	 */
	public String sceneActivitys(String token,int storeId,int page,int num,int sort)throws HTTPException{
		Map<String, String> params=new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("storeId", String.valueOf(storeId));
		params.put("page", String.valueOf(page));
		params.put("num", String.valueOf(num));
		params.put("sort", String.valueOf(sort));
		return post(ACTIVITY_LIST_API,params).body.toString();
	}
	
	/**
	 * Fetches one activity by id for the token's user.
	 */
	public String sceneActivityDetail(String token,int activityId)throws HTTPException{
		Map<String, String> params=new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("activityId", String.valueOf(activityId));
		return post(ACTIVITY_DETAIL_API,params).body.toString();
	}
	
	/**
	 * Posts an online attendance action for the given store; the body holds the server's answer.
	 */
	public String triggerOnlineAttendance(String token,int storeId)throws HTTPException{
		Map<String, String> params=new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("storeId", String.valueOf(storeId));
		return post(TRIGGER_ONLINE_ATTENDANCE_API,params).body.toString();
	}
	
/**
 * month is sent verbatim, with no format check on this side.
 */
public String onlineAttendanceList(String token,int storeId,String month)throws HTTPException{
		Map<String, String> params=new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("storeId", String.valueOf(storeId));
		params.put("month", month);
		return post(ONLINE_ATTENDANCE_LIST_API,params).body.toString();
	}

/**
 * Same parameters as onlineAttendanceList, sent to the on-site list endpoint.
 */
public String onsiteAttendanceList(String token,int storeId,String month)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("token", token);
	params.put("storeId", String.valueOf(storeId));
	params.put("month", month);
	return post(ONSITE_ATTENDANCE_LIST_API,params).body.toString();
}

/**
 * platform is passed through unchanged as the share target name.
 */
public String triggerShare(String token,int storeId,String platform)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("token", token);
	params.put("storeId", String.valueOf(storeId));
	params.put("platform", platform);
	return post(TRIGGER_SHARE_API,params).body.toString();
}

/**
 * Queries whether a share has been recorded today for this token and store.
 */
public String todayShareState(String token,int storeId)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("token", token);
	params.put("storeId", String.valueOf(storeId));
	return post(TODAY_SHARE_STATE_API,params).body.toString();
}

/**
 * Needs only the token; no store id is sent.
 */
public String myRecommendLink(String token)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("token", token);
	return post(MY_RECOMMEND_LINK,params).body.toString();
}

/**
 * Pages through the users tied to the token's extension link using page and num.
 */
public String myRecommendUser(String token,int page,int num)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("token", token);
	params.put("page", String.valueOf(page));
	params.put("num", String.valueOf(num));
	return post(MY_RECOMMEND_USER,params).body.toString();
}

/**
 * The only call here that sends no token, so it returns store-level scores.
 */
public String taskScore(int storeId)throws HTTPException{
	Map<String, String> params=new HashMap<String, String>();
	params.put("equipment", equipment);
	params.put("storeId", String.valueOf(storeId));
	return post(TASK_SCORE_API,params).body.toString();
}
}
