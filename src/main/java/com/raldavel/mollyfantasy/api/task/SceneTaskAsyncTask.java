/*
 * Loads a page of a store's field tasks through AssignmentApi.sceneActivitys and decodes the reply
 * into SceneTaskResult. The constructor fixes the token, store id, page and num.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.SceneTaskResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取店铺实地任务列表
 *
 */
public class SceneTaskAsyncTask extends
		BaseAsyncTask<SceneTaskResult> {

	private AssignmentApi api;

	private String token;

	private int storeId, page, num;

	public SceneTaskAsyncTask(Context ctx,
			AsyncTaskResultListener<SceneTaskResult> resultListener,
			String token, int storeId, int page, int num) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.page = page;
		this.num = num;
	}

	@Override
	protected SceneTaskResult onExecute() throws Exception {
		// The fifth argument is always 1; callers cannot change it, because the constructor takes
		// no matching parameter.
		String jsonResult = api.sceneActivitys(token, storeId, page, num, 1);
		SceneTaskResult result = JSONUtils.fromJson(jsonResult,
				SceneTaskResult.class);
		return result;
	}
}
