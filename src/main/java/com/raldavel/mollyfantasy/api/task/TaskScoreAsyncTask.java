/*
 * Fetches task score data for one store, with no user token, through an AssignmentApi built per
 * task, and maps the JSON reply onto TaskScoreResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.TaskScoreResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TaskScoreAsyncTask extends BaseAsyncTask<TaskScoreResult> {

	private int storeId;
	private AssignmentApi api;
	
	public TaskScoreAsyncTask(Context ctx,
			AsyncTaskResultListener<TaskScoreResult> resultListener,
			int storeId) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		
		this.storeId = storeId;
	}

	@Override
	protected TaskScoreResult onExecute() throws Exception {
		// storeId is the only input; an exception from taskScore or fromJson propagates out of
		// onExecute.
		String jsonResult = api.taskScore(storeId);
		TaskScoreResult result = JSONUtils.fromJson(jsonResult, TaskScoreResult.class);
		return result;
	}

}
