/*
 * Fetches the detail of one field activity by id for the token through
 * AssignmentApi.sceneActivityDetail, decoding the reply into SceneActivityDetailResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.SceneActivityDetailResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取实地任务详情
 * 
 */
public class SceneTaskDetailAsyncTask extends
		BaseAsyncTask<SceneActivityDetailResult> {

	private AssignmentApi api;

	private String token;

	/**
	 * Forwarded unchanged; apart from the token, it is the only value that shapes the request.
	 */
	private int activityId;

	public SceneTaskDetailAsyncTask(Context ctx,
			AsyncTaskResultListener<SceneActivityDetailResult> resultListener,
			String token, int activityId) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.activityId = activityId;
	}

	/**
	 * Exceptions from the call or from parsing are not caught, so they leave through onExecute's
	 * throws clause.
	 */
	@Override
	protected SceneActivityDetailResult onExecute() throws Exception {
		String jsonResult = api.sceneActivityDetail(token, activityId);
		SceneActivityDetailResult result = JSONUtils.fromJson(jsonResult,
				SceneActivityDetailResult.class);
		return result;
	}
}
