/*
 * Loads a page of messages for a store and category. The constructor keeps token, storeId,
 * categoryId, page and num, along with a new MessageApi. onExecute calls messageList and parses
 * the JSON into a MessageResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.MessageApi;
import com.raldavel.mollyfantasy.api.result.MessageResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MessageListAsyncTask extends BaseAsyncTask<MessageResult> {

	private MessageApi api;
	private String token;
	private int storeId;
	private int categoryId;
	private int page;
	private int num;

	/**
	 * Values a caller can pass as categoryId; the task forwards the int without checking it
	 * against these.
	 */
	public static final int CATEGORYID_STORE = 1;
	public static final int CATEGORYID_PLATFORM = 2;
	public static final int CATEGORYID_SYSTEM = 3;

	public MessageListAsyncTask(Context ctx,
			AsyncTaskResultListener<MessageResult> resultListener,
			String token, int storeId, int categoryId, int page, int num) {
		super(ctx, resultListener);
		this.api = new MessageApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.categoryId = categoryId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected MessageResult onExecute() throws Exception {
		// Arguments go in constructor order, with storeId before categoryId, unlike the call in
		// InformationListAsyncTask.
		String jsonResult = api.messageList(token, storeId, categoryId, page,
				num);
		MessageResult result = JSONUtils.fromJson(jsonResult, MessageResult.class);
		return result;
	}

}
