/*
 * Wraps the notice endpoints for listing, reading, deleting and counting unread messages. Each
 * method builds a map of equipment, token and its own fields, posts it with BaseApi.post, and
 * returns the raw body string. The URLs are per-instance fields derived from MESSAGE_PATH. An
 * HTTPException from post is passed on unchanged.
 */
package com.raldavel.mollyfantasy.api;

import android.content.Context;

import java.util.HashMap;

import org.droidparts.net.http.HTTPException;

public class MessageApi extends BaseApi {

    /**
     * These URLs are instance fields, not static constants, and are set in declaration order after
     * super(context) returns, so MESSAGE_PATH must stay above the fields that read it, or the
     * class will not compile.
     */
    public String MESSAGE_PATH = "https://app-server.example/mainApi.php/notice";
    public String MESSAGE_LIST_API = MESSAGE_PATH + "/getList";
    public String MESSAGE_DETAIL_API = MESSAGE_PATH + "/getDetail";
    public String MESSAGE_DELETE_API = MESSAGE_PATH + "/remove";
    public String UNREAD_MESSAGE_COUNT = MESSAGE_PATH + "/unreadCount";

    public MessageApi(Context context) {
        super(context);
    }

    public String messageList(String loginToken, int storeId, int categoryId, int pageNum, int numPerPage) throws HTTPException{
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // A storeId of 0 or below leaves the store filter off, while categoryId is always sent,
        // including 0.
        if (storeId > 0) params.put("storeId", String.valueOf(storeId));
        params.put("categoryId", String.valueOf(categoryId));
        params.put("page", String.valueOf(pageNum));
        params.put("num", String.valueOf(numPerPage));
        return post(MESSAGE_LIST_API, params).body.toString();
    }

    public String messageDetail(String loginToken, String noticeId) throws  HTTPException{
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // The notice id is passed through as text, as in deleteMessage.
        params.put("noticeId", noticeId);
        return post(MESSAGE_DETAIL_API, params).body.toString();
    }

    public String deleteMessage(String loginToken, String noticeId)throws HTTPException{
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        params.put("noticeId", noticeId);
        return post(MESSAGE_DELETE_API, params).body.toString();
    }

    public String unReadCount(String loginToken, int storeId)throws HTTPException{
        HashMap<String, String> params = new HashMap<>();
        params.put("equipment", equipment);
        params.put("token", loginToken);
        // Unlike messageList, the unread count always sends storeId, so 0 is posted as "0".
        params.put("storeId", String.valueOf(storeId));
        return post(UNREAD_MESSAGE_COUNT, params).body.toString();
    }
}
