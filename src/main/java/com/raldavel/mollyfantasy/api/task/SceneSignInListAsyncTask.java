/*
 * Lists a store's on-site sign-ins for one month. The token, store id and month go to
 * AssignmentApi.onsiteAttendanceList, whose JSON reply becomes a SceneSignInListResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.SceneSignInListResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取店铺现场签到列表
 *
 */
public class SceneSignInListAsyncTask extends
		BaseAsyncTask<SceneSignInListResult> {

	private AssignmentApi api;

	private String token;

	private int storeId;

	/**
	 * Kept as a String and forwarded unparsed; nothing here checks or converts its format before
	 * onsiteAttendanceList receives it.
	 */
	private String month;

	public SceneSignInListAsyncTask(Context ctx,
			AsyncTaskResultListener<SceneSignInListResult> resultListener,
			String token, int storeId, String month) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		this.token = token;
		this.storeId = storeId;
		this.month = month;
	}

	@Override
	protected SceneSignInListResult onExecute() throws Exception {
		// The argument order is token, storeId, month, matching the constructor's parameter order.
		String jsonResult = api.onsiteAttendanceList(token, storeId, month);
		SceneSignInListResult result = JSONUtils.fromJson(jsonResult,
				SceneSignInListResult.class);
		return result;
	}
}
