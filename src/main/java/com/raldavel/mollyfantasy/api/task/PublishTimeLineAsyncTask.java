/*
 * Publishes a timeline post with text and image paths through CircleApi.publish. It then reads the
 * reply as a plain BaseResult, which is all the listener receives.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.CircleApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import java.util.ArrayList;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class PublishTimeLineAsyncTask extends BaseAsyncTask<BaseResult> {
	private String token;

	private String content;

	/**
	 * The caller's list is kept by reference, not copied, so any change made to it before
	 * onExecute runs reaches the publish call.
	 */
	private ArrayList<String> imagePath;

	private CircleApi api;

	public PublishTimeLineAsyncTask(Context ctx, AsyncTaskResultListener<BaseResult> resultListener,
			String token, String content, ArrayList<String> imagePath) {
		super(ctx, resultListener);
		api = new CircleApi(ctx);
		this.token = token;
		this.content = content;
		this.imagePath = imagePath;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		String jsonResult = api.publish(token, content, imagePath);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}
}
