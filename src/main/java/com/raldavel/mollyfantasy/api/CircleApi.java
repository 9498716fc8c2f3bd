package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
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

/**
 * Each method adds the shared "equipment" value to its parameters, and methods that act for a user
 * also send that user's token.
 */
public class CircleApi extends BaseApi {

	/** 动态信息列表 */
	public static final String TIME_LINE_API = "https://app-server.example/mainApi.php/"
			+ "circle/timeline";
	/** 我的动态信息. */
	public static final String MY_TIME_LINE_API = "https://app-server.example/mainApi.php/"
			+ "circle/myTimeline";
	/** 删除动态信息. */
	public static final String DELETE_TIME_LINE_API = "https://app-server.example/mainApi.php/"
			+ "circle/removeTimeline";
	/** 搜索用户. */
	public static final String SEARCH_USER_API = "https://app-server.example/mainApi.php/"
			+ "circle/searchUser";
	/** 发送交友请求. */
	public static final String ADD_FRIEND_API = "https://app-server.example/mainApi.php/"
			+ "circle/addFriend";
	/** 获取朋友列表. */
	public static final String MY_FRIENDS_API = "https://app-server.example/mainApi.php/"
			+ "circle/myFriends";
	/** 获取好友请求列表. */
	public static final String REQUEST_FRIENDS_API = "https://app-server.example/mainApi.php/"
			+ "circle/requestFriends";
	/** 同意或拒绝好友请求. */
	public static final String REQUEST_REPLY_API = "https://app-server.example/mainApi.php/"
			+ "circle/requestReply";
	/** 评论动态信息. */
	public static final String TIME_LINE_REPLY = "https://app-server.example/mainApi.php/"
			+ "circle/timelineReply";
	/** 动态点赞. */
	public static final String TIME_LINE_PRAISE = "https://app-server.example/mainApi.php/"
			+ "circle/timelinePraise";
	/** 朋友圈 发布信息. */
	public static final String PUBLISH_API = "https://app-server.example/mainApi.php/"
			+ "circle/publish";
	/** 获取回复列表. */
	public static final String GET_TIME_LINE_REPLY = "https://app-server.example/mainApi.php/"
			+ "Circle/getTimelineReply";
	/** 获取我的圈子未读数. */
	public static final String UNREAD_COUNT_API = "https://app-server.example/mainApi.php/"
			+ "Circle/getTimelineUnreadCount";
	/** 获取圈子状态. */
	public static final String TIME_LINE_STATUS = "https://app-server.example/mainApi.php/"
			+ "Circle/getTimelineStatus";

	public CircleApi(Context context) {
		super(context);
	}

	/**
	 * 动态信息列表.
	 *
	 * @param token the token
	 * @param page the page
	 * @param num the num
	 * @return String
	 * @throws HTTPException
	 */
	public String timeLine(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		// The server pages results with "page" and "num"; both are sent as decimal strings, for
		// example page 2 with num 20 gives "2" and "20".
		params.put("num", String.valueOf(num));
		params.put("page", String.valueOf(page));

		// The raw response body is returned unparsed, and every method here does the same, leaving
		// the JSON to the caller.
		return post(TIME_LINE_API, params).body.toString();
	}

	/**
	 * 发布动态信息（含有图片）.
	 *
	 * @param token the token
	 * @param content the content
	 * @param imagePath the image path
	 * @return String
	 * @throws HTTPException
	 */
	public String publish(String token, String content,
                          ArrayList<String> imagePath) throws HTTPException {
		// Unlike the other calls, this builds its own multipart request instead of using post(),
		// because the image files must go as file parts rather than form fields.
		try {
			HttpClient httpclient = new DefaultHttpClient();

			// The client is set to HTTP/1.1 for this request only; the other calls go through
			// post() and do not use this client.
			httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
					HttpVersion.HTTP_1_1);
			HttpPost httppost = new HttpPost(PUBLISH_API);

			MultipartEntity mpEntity = new MultipartEntity();

			ContentBody cbFile;
			// Each text part is encoded as UTF-8 explicitly so Chinese content and nicknames reach
			// the server intact.
			mpEntity.addPart("equipment", new StringBody(equipment, Charset.forName("UTF-8")));
			mpEntity.addPart("token", new StringBody(token, Charset.forName("UTF-8")));
			mpEntity.addPart("content", new StringBody(content, Charset.forName("UTF-8")));

			if (imagePath != null) {
				for (String path : imagePath) {
					// Each path becomes its own "images[]" part, so the server receives them as
					// one array in list order; a null list sends the post with text only, and an
					// empty list does the same.
					cbFile = new FileBody(new File(path));
					mpEntity.addPart("images[]", cbFile);
				}
			}

			httppost.setEntity(mpEntity);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity resEntity = response.getEntity();
			// Only status 200 counts as success; any other code, including other 2xx codes, is
			// raised with that status.
			if (response.getStatusLine().getStatusCode() == 200) {
				// The body is decoded as UTF-8 to match the encoding of the parts sent.
				String jsonResult = EntityUtils.toString(resEntity, "utf-8");
				return jsonResult;
			} else {
				throw new HTTPException(response.getStatusLine()
						.getStatusCode(), "请求服务器异常");
			}

		} catch (Exception e) {
			// Every failure, including the non-200 case thrown just above and any unreadable image
			// path, leaves this method as an HTTPException, so callers need only one catch.
			throw new HTTPException(e);
		}
	}

	/**
	 * 我的动态信息.
	 *
	 * @param token the token
	 * @param page the page
	 * @param num the num
	 * @return String
	 * @throws HTTPException
	 */
	public String myTimeLine(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("num", String.valueOf(num));
		params.put("page", String.valueOf(page));

		return post(MY_TIME_LINE_API, params).body.toString();
	}

	/**
	 * 删除我的动态信息
	 *
	 * @param token the token
	 * @param id the id
	 * @return String
	 * @throws HTTPException
	 */
	public String deleteTimeLine(String token, int id) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("id", String.valueOf(id));

		return post(DELETE_TIME_LINE_API, params).body.toString();
	}

	/**
	 * 搜索用户(搜索手机号或者nickname) 字母、数字、中文
	 *
	 * @param token the token
	 * @param keyword the keyword
	 * @param num the num
	 * @param page the page
	 * @return String
	 * @throws HTTPException
	 */
	public String searchUser(String token, String keyword, int num, int page)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		// Any keyword beginning with "1" is sent as a phone number under "mobiles" and never as a
		// nickname, so a nickname starting with "1" cannot be found; a null keyword throws here
		// before any request.
		if (keyword.startsWith("1")) {
			params.put("mobiles", keyword);
		} else {
			params.put("nickname", keyword);
		}

		return post(SEARCH_USER_API, params).body.toString();
	}

	/**
	 * 发送交友请求.
	 *
	 * @param token the token
	 * @param userId the user id
	 * @param msg the msg
	 * @return String
	 * @throws HTTPException
	 */
	public String addFriend(String token, int userId, String msg)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("msg", msg);
		params.put("userid", String.valueOf(userId));

		return post(ADD_FRIEND_API, params).body.toString();
	}

	/**
	 * 获取朋友列表.
	 *
	 * @param token the token
	 * @param page the page
	 * @param num the num
	 * @return String
	 * @throws HTTPException
	 */
	public String myFriends(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("num", String.valueOf(num));
		params.put("page", String.valueOf(page));

		return post(MY_FRIENDS_API, params).body.toString();
	}

	/**
	 * 获取好友请求列表.
	 *
	 * @param token the token
	 * @param page the page
	 * @param num the num
	 * @return String
	 * @throws HTTPException
	 */
	public String requestFriends(String token, int page, int num)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("num", String.valueOf(num));
		params.put("page", String.valueOf(page));

		return post(REQUEST_FRIENDS_API, params).body.toString();
	}

	/**
	 * 同意或拒绝好友请求.
	 *
	 * @param token the token
	 * @param id the id
	 * @param result the result
	 * @return String
	 * @throws HTTPException
	 */
	public String requestReply(String token, int id, String result)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("id", String.valueOf(id));
		// The result string is passed to the server exactly as given; this class does not check
		// its value.
		params.put("result", result);

		return post(REQUEST_REPLY_API, params).body.toString();
	}

	/**
	 * 评论动态信息.
	 *
	 * @param token the token
	 * @param timelineId the timeline id
	 * @param content the content
	 * @return String
	 * @throws HTTPException
	 */
	public String timeLineReply(String token, int timelineId, String content)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("timelineId", String.valueOf(timelineId));
		params.put("content", content);

		return post(TIME_LINE_REPLY, params).body.toString();
	}

	/**
	 * 回复列表.
	 *
	 * @param token the token
	 * @param timelineId the timeline id
	 * @param page the page
	 * @param num the num
	 * @return String
	 * @throws HTTPException
	 */
	public String getTimeLineReply(String token, int timelineId, int page,
			int num) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("timelineId", String.valueOf(timelineId));
		params.put("num", String.valueOf(num));
		params.put("page", String.valueOf(page));

		return post(GET_TIME_LINE_REPLY, params).body.toString();
	}

	/**
	 * 动态点赞.
	 *
	 * @param token the token
	 * @param timelineId the timeline id
	 * @return String
	 * @throws HTTPException
	 */
	public String timelinePraise(String token, int timelineId)
			throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);
		params.put("timelineId", String.valueOf(timelineId));

		return post(TIME_LINE_PRAISE, params).body.toString();
	}

	/**
	 * 获取我的圈子未读数.
	 *
	 * @param token the token
	 * @return String
	 * @throws HTTPException
	 */
	public String timelineUnReadCount(String token) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);

		return post(UNREAD_COUNT_API, params).body.toString();
	}

	/**
	 * 获取圈子状态.
	 *
	 * @param token the token
	 * @return String
	 * @throws HTTPException
	 */
	public String getTimeLineStatus(String token) throws HTTPException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("equipment", equipment);
		params.put("token", token);

		return post(TIME_LINE_STATUS, params).body.toString();
	}

}
