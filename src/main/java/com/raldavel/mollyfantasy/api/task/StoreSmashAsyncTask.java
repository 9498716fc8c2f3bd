/*
 * Calls smashStoreEgg for a store under a user token, with an egg value and a count, and returns
 * the reply parsed as EggPrizesResult, via an EggApi owned by the task.
 */
package com.raldavel.mollyfantasy.api.task;

import android.content.Context;

import com.raldavel.mollyfantasy.api.EggApi;
import com.raldavel.mollyfantasy.api.result.EggPrizesResult;
import com.raldavel.mollyfantasy.util.JSONUtils;

import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class StoreSmashAsyncTask extends BaseAsyncTask<EggPrizesResult> {

	private EggApi api;
	private String token;
	/**
	 * egg and count are passed through unchecked, so a zero or negative count reaches
	 * smashStoreEgg as is.
	 */
	private int storeId, egg, count;
	
	public StoreSmashAsyncTask(Context ctx, 
			AsyncTaskResultListener<EggPrizesResult> resultListener,
			String token, int storeId, int egg, int count) {
		super(ctx, resultListener);
		this.api = new EggApi(ctx);
		
		this.token = token;
		this.storeId = storeId;
		this.egg = egg;
		this.count = count;
	}

	@Override
	protected EggPrizesResult onExecute() throws Exception {
		String jsonResult = api.smashStoreEgg(token, storeId, egg, count);
		EggPrizesResult result = JSONUtils.fromJson(jsonResult, EggPrizesResult.class);
		return result;
	}

}
