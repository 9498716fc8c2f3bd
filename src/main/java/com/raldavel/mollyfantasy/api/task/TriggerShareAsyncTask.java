/*
 * Reports a share on a given platform for a store under a user token, via an AssignmentApi owned
 * by the task, and parses the response into BaseResult.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.AssignmentApi;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class TriggerShareAsyncTask extends BaseAsyncTask<BaseResult> {
	/**
	 * Platform strings that a caller can pass as platform. The task sends whatever string it
	 * receives, so a value other than these three is not caught here.
	 */
	public static final String PLATFORM_WECHAT = "wechat";
	public static final String PLATFORM_SINA_WEIBO = "weibo";
	public static final String PLATFORM_TENCENT_WEIBO = "tmb";
	
	private AssignmentApi api;
	private String token, platform;
	private int storeId;
	
	public TriggerShareAsyncTask(Context ctx,
			AsyncTaskResultListener<BaseResult> resultListener,
			String token, int storeId, String platform) {
		super(ctx, resultListener);
		api = new AssignmentApi(ctx);
		
		this.token = token;
		this.storeId = storeId;
		this.platform = platform;
	}

	@Override
	protected BaseResult onExecute() throws Exception {
		// Argument order is token, storeId, platform, which differs from the constructor's token,
		// storeId, platform only in nothing; it matches it exactly.
		String jsonResult = api.triggerShare(token, storeId, platform);
		BaseResult result = JSONUtils.fromJson(jsonResult, BaseResult.class);
		return result;
	}

}
