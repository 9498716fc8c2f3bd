/*
 * Loads one message by its notice id. The constructor keeps the token and the noticeId string,
 * along with a new MessageApi. onExecute calls messageDetail and parses the JSON into a
 * MessageDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MessageApi;
import com.raldavel.mollyfantasy.api.result.MessageDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MessageDetailAsyncTask extends BaseAsyncTask<MessageDetailResult> {

	private MessageApi api;
	private String token;
	private String noticeId;

	public MessageDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<MessageDetailResult> resultListener,
			String token, String noticeId) {
		super(ctx, resultListener);
		this.api = new MessageApi(ctx);
		this.token = token;
		this.noticeId = noticeId;
	}

	@Override
	protected MessageDetailResult onExecute() throws Exception {
		// noticeId is a String here rather than an int like the ids in the other tasks, and it is
		// forwarded unchanged.
		String jsonResult = api.messageDetail(token, noticeId);
		MessageDetailResult result = JSONUtils.fromJson(jsonResult, MessageDetailResult.class);
		return result;
	}

}
