/*
 * Sends a friend request through CircleApi: the token, target user id and message kept from
 * construction are passed unchanged to addFriend when the task runs, and the JSON reply is parsed
 * into a plain BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 添加朋友
 */
public class AddFriendAsyncTask extends BaseAsyncTask<BaseResult> {
    private CircleApi api;

    private String token;
    private int userid;
    private String msg;

    public AddFriendAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener, String token, int userid, String msg) {
        super(ctx, resultListener);

        this.api = new CircleApi(ctx);

        this.token = token;
        this.userid = userid;
        this.msg = msg;
    }

    @Override
    protected BaseResult onExecute() throws Exception {
        // Exceptions from the network call or from parsing are not caught here; they leave
        // onExecute.
        String jsonResult = api.addFriend(token, userid, msg);
        BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
        return result;
    }
}
