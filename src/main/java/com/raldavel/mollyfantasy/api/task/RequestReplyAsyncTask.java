/*
 * Sends a reply to a request identified by id. The constructor records the token, id and reply
 * value, and onExecute sends them through CircleApi.requestReply, reading back a BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class RequestReplyAsyncTask extends BaseAsyncTask<BaseResult> {

	/**
	 * REFUSE and ACCEPT are the reply values callers are meant to pass as result; the constructor
	 * does not check that one of them is used.
	 */
	public static final String REFUSE = "refuse";

	public static final String ACCEPT = "accept";

	private CircleApi api;

	private String token;

	private int id;

	private String result;

	public RequestReplyAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener, String token,
			int id, String result) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.id = id;
		this.result = result;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// this.result names the field explicitly, because the local declared on the next line
		// reuses the name result.
		String jsonResult = api.requestReply(token, id, this.result);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}
}
