/*
 * Looks up the consume scores of a store under a user token through its own EggApi and returns
 * them parsed as EggConsumeScores.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.EggApi;
import com.raldavel.mollyfantasy.api.result.EggConsumeScores;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreEggConsumeScoresAsyncTask extends BaseAsyncTask<EggConsumeScores> {

	private EggApi api;
	private String token;
	private int storeId;
	
	public StoreEggConsumeScoresAsyncTask(Context ctx, 
			AsyncTaskResultListener<EggConsumeScores> resultListener,
			String token, int storeId) {
		super(ctx, resultListener);
		this.api = new EggApi(ctx);
		
		this.token = token;
		this.storeId = storeId;
	}

	@Override
	protected EggConsumeScores onExecute() throws Exception {
		// Both arguments were fixed in the constructor and have no setters, so querying with other
		// values needs a new task instance.
		String jsonResult = api.storeConsumeScores(token, storeId);
		EggConsumeScores result = JSONUtils.fromJson(jsonResult, EggConsumeScores.class);
		return result;
	}

}
