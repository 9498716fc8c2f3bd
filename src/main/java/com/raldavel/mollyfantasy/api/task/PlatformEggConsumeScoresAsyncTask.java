/*
 * Fetches consume scores from EggApi.platformConsumeScores, which takes no arguments, and parses
 * the JSON into an EggConsumeScores object.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.EggApi;
import com.raldavel.mollyfantasy.api.result.EggConsumeScores;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * 获取宝箱消费积分
 */
public class PlatformEggConsumeScoresAsyncTask extends BaseAsyncTask<EggConsumeScores> {
	private EggApi api;

	public PlatformEggConsumeScoresAsyncTask(Context ctx, 
			AsyncTaskResultListener<EggConsumeScores> resultListener 
			) {
		super(ctx, resultListener);
		api = new EggApi(ctx); 
	}

	@Override
	protected EggConsumeScores onExecute() throws Exception {
		// The task stores no token or id, so every run of this method makes the same call.
		String jsonResult = api.platformConsumeScores();
		EggConsumeScores result = JSONUtils.fromJson(jsonResult, EggConsumeScores.class);
		return result;
	}

}
